/*
 * Collects string keys, fixed messages and integer result codes in a class with no behavior. Every
 * final String or int here is a compile-time constant, so javac copies its value into each caller,
 * and changing a value needs those callers recompiled. Any stored or looked-up data is matched by
 * the string value, not by the field name.
 */
package Utils;

/**
 * Holds only static members, so no instance is ever needed.
 */
public class Constants {


    public static final String APPTOUR = "apptour";
    public static final String IS_COUNTRY = "IsCountry";

    /**
     * Each of the four mode strings spells its own field name, so renaming a field leaves the
     * stored value unchanged.
     */
    public static final String MODEJOBPLAN = "MODEJOBPLAN";
    public static final String MODEMOBILE = "MODEMOBILE";
    public static final String MODEDRIVER = "MODEDRIVER";
    public static final String MODEXSSECURE = "MODEXSSECURE";

    //********** lang *****************

    public static final String LANG_ID = "LANG_ID";
    public static final String LANG_NAME = "LANG_NAME";


    //********** country *****************

    public static final String COUNTRY_ID = "id";
    /**
     * Unlike most keys here, the country keys carry no prefix; each value is the lowercase part
     * after COUNTRY_ in its name, for example COUNTRY_SMSCODE maps to smscode.
     */
    public static final String COUNTRY_NAME = "name";
    public static final String COUNTRY_SORTNAME = "sortname";
    public static final String COUNTRY_SMSCODE = "smscode";
    public static final String COUNTRY_OFFSET = "offset";
    public static final String COUNTRY_NUMBRLENGTH = "numbrlength";


    public static final String IS_LANGSET = "IS_LangSet";
    public static final String IS_HOST = "IsSetHost";
    /**
     * IS_LOGIN holds IsLoggedIn while ISLOGGEDIN further down holds isloggedin; string keys
     * compare case-sensitively, so these are two separate keys.
     */
    public static final String IS_LOGIN = "IsLoggedIn";
    public static final String IS_SKIP = "IsSkip";
    public static final String IS_ADSHOW = "IS_ADSHOW";


    /**
     * Each DR field name starts with DR but its value starts with D alone, for example DRisKillApp
     * maps to DisKillApp, so code matching stored data must use the value, not the name.
     */
    public static final String DRisKillApp = "DisKillApp";
    public static final String DRisNeverSleep = "DisNeverSleep";
    public static final String DRisRunOnStartup = "DisRunOnStartup";
    public static final String DRisChargingWakeup = "DisChargingWakeup";
    public static final String DRisAllowHome = "DisAllowHome";
    public static final String DRisAllowExit = "DisAllowExit";
    public static final String DRgmailAccount = "DgmailAccount";
    public static final String DRpassword = "Dpassword";


    public static final String DEFAULT_HOSTNAME = "";

    /**
     * These two messages, like the two permission messages below, lack final, so they are not
     * compile-time constants: callers read the field at run time, and an assignment anywhere
     * changes what later reads see.
     */
    public static String KEY_NOINERNET = "Please check your connection and try again";
    public static String KEY_NOCONNECTION = "Your connection seems slow or off. Please retry";
    public static final String KEY_Host = "hostname";
    public static final String KEY_EMAIL = "UserID";
    public static final String KEY_NAME = "UserName";
    public static final String KEY_PASSWORD = "Password";
    public static final String KEY_DIYAURL = "diyaUrl";
    public static final String ISLOGGEDIN = "isloggedin";
    /**
     * The four live keys differ only in their trailing digit, 1 to 4.
     */
    public static final String ISLIVE1 = "islive1";
    public static final String ISLIVE2 = "islive2";
    public static final String ISLIVE3 = "islive3";
    public static final String ISLIVE4 = "islive4";
    public static final String MOBILETRACKER = "mobileTrack";
    public static final String MOBILEDATA = "mobiledata";
    public static final String ISRUN = "isrun";
    public static final String KEYGROUPSELECTION = "selected_group";
    public static final String KEY_SETTINGSFRAGMENT = "key_settingsfragment";
    public static final String KEY_MAINACTIVITY = "key_MAINACTIVITY";
    public static final String KEY_REFRESHDURATION = "refreshduration";
    public static final String KEY_SHOWNOTIFICATIONS = "shownotifications";
    public static final String KEY_AUTOREFRESH = "AUTO_REFRESH";
    public static final String KEY_LOGOPATH = "logoPath";
    public static final String KEY_PARENTNAME = "parentname";
    public static final String KEY_PARENTEMAIL = "parentemail";
    public static final String KEY_PARENTADDRESS = "parentaddress";

    public static final String KEY_PARENTSALEMOB = "parentsalemob";
    public static final String KEY_PARENTSALEEMAILID = "parentsaleemailid";
    public static final String KEY_LOGOAPP = "logoapp";
    public static final String KEY_UPDATETIME = "updatetime";
    public static final String KEY_LOGONAME = "logoname";
    public static final String KEY_GCMID = "gcmid";
    public static final String KEY_ISGCM = "isgcm";
    public static final String KEY_WEBSITE = "website";
    public static final String KEY_WEBURL = "weburl";
    public static final String KEY_SHOWPOWEREDBY = "showpoweredby";
    public static final String KEY_TEXTPOWEREDBY = "textpoweredby";
    public static final String KEY_BEACONMAC = "BeaconMac";
    public static final String CURRENT_TAB = "currentTab";
    public static final String KEY_ACCOUNTUPDATESTATUS = "accountUpdateStatus";
    public static final String KEY_ACCOUNTUPDATETIME = "accountUpdateTime";
    public static final String KEY_ACCOUNTID = "accountID";
    /**
     * KEY_ACCOUNTNAME, KEY_FIRSTNAME, KEY_LASTNAME and KEY_DRIVER_REGID store their own field name
     * as the value, unlike neighbouring keys such as KEY_ACCOUNTID, whose value is accountID.
     */
    public static final String KEY_ACCOUNTNAME = "KEY_ACCOUNTNAME";
    public static final String KEY_XSSECUREUSERID = "xssecure_userid";

    public static final String KEY_FIRSTNAME = "KEY_FIRSTNAME";
    public static final String KEY_LASTNAME = "KEY_LASTNAME";

    public static final String KEY_DRIVER_REGID = "KEY_DRIVER_REGID";

    public static final String FIREBASE_SERVER_KEY = "YOUR_FIREBASE_SERVER_KEY";

    /**
     * The three result codes are distinct int constants, so one switch can use all three as case
     * labels.
     */
    public static final int SUCCESS = 1001;
    public static final int FAIL = 2001;
    public static final int INVALID = 2003;


    public static String KEY_PERMISSIONDENIED = "Permission Denied, You cannot access location data";
    public static String KEY_PERMISSIONACCESS = "Permission Granted, Now you can access location data";

    public static final String LIVETRACKING_ACTIVITY = "livetracking_activity";
    /**
     * Longitude is spelled LONG in CURRENTLONG but LNG in ADDRESSLNG, NEWLNG and SLNG, so the
     * exact field must be used when reading a coordinate back.
     */
    public static final String CURRENTLONG = "CURRENTLONG";
    public static final String CURRENTLAT = "CURRENTLAT";
    public static final String CURRENTADDRESS = "CURRENTADDRESS";
    public static final String ADDRESSLAT = "ADDRESSLAT";
    public static final String ADDRESSLNG = "ADDRESSLNG";


    public static final String NOTIFICATION = "notification";
    public static final String ALERTADDRESS = "ALERTADDRESS";
    public static final String ELEMENTID = "ELEMENTID";

    public static final String MINVOLT = "minvolt";
    public static final String MAXVOLT = "maxvolt";

    public static final String ISOTP = "ISOTP";
    /**
     * ISPHONEVERIFYED and PHONENO share the text phoneN_um, but the flag's value adds an is
     * prefix, so the two keys stay distinct.
     */
    public static final String ISPHONEVERIFYED = "isphoneN_um";
    public static final String PHONENO = "phoneN_um";

    public static final String BCASTREFRESH = "refresh";
    public static final String NEWINFOBCAST = "newinfobcast";
    public static final String IMOBILIZERAVAILABLE = "iMOBILIZERAVAILABLE";
    public static final String NEWLAT = "newlat";
    public static final String NEWLNG = "newlng";
    public static final String APP_MODE = "app_mode";
    public static final String HELPHTML = "http://tracker.example/API/android_api/assets/help.html";
    public static final String SETTINGS_FRAGMENT = "settings_fragment";
    public static final String ACCURACY = "accuracy";
    public static final String RAWINPUT = "rawinput";
    public static final String SLAT = "slat";
    public static final String SLNG = "slng";
    public static final String BATTERY = "battery";
    public static final String SPEED = "speed";
    public static final String DISTANCE = "distance";
    public static final String WIFI = "wifi";


    /**
     * Each of the five keys in this group stores its own field name as its value.
     */
    public static final String VOUCHERCODE = "VOUCHERCODE";
    public static final String SR_IS_VOUCHER = "SR_IS_VOUCHER";
    public static final String SR_VOUCHER_TYPE = "SR_VOUCHER_TYPE";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String ROUTEID = "ROUTEID";

}
