package Retrofit;

import PojoResponse.AcReportHeader;
import PojoResponse.AddAssetHeader;
import PojoResponse.AlertsTypeHeader;
import PojoResponse.AllAssetsGroupResponse;
import PojoResponse.AssetsResponse;
import PojoResponse.CountryHeader;
import PojoResponse.CouponHeader;
import PojoResponse.CreateCouponResponse;
import PojoResponse.DistanceReportHeader;
import PojoResponse.ELockHead;
import PojoResponse.GetAccountUpdateResponse;
import PojoResponse.GetHoursHeader;
import PojoResponse.GetVersionResponse;
import PojoResponse.HAddVoucher;
import PojoResponse.HAssetIcon;
import PojoResponse.HCreatedRoute;
import PojoResponse.HDvrDetail;
import PojoResponse.HHostDetail;
import PojoResponse.HNearestVehicle;
import PojoResponse.HNextJob;
import PojoResponse.HNotification;
import PojoResponse.HNotificationType;
import PojoResponse.HOtp;
import PojoResponse.HOverSpeed;
import PojoResponse.HPackage;
import PojoResponse.HOrder;
import PojoResponse.HSetOrder;
import PojoResponse.HCheckInOut;

import PojoResponse.HUnit;
import PojoResponse.HSummary;
import PojoResponse.IgnitionReportHeader;
import PojoResponse.ImmobilizerHeader;
import PojoResponse.LanguageCodeResponse;
import PojoResponse.LanguageContentHeader;
import PojoResponse.LiveTrackingHeader;
import PojoResponse.LoginResponse;
import PojoResponse.MileageReportHeader;
import PojoResponse.MonthlyReportH;
import PojoResponse.NoticesForUserHeader;
import PojoResponse.PCancelJob;
import PojoResponse.PempFeedback;
import PojoResponse.PfinshJob;
import PojoResponse.PhMyJobs;
import PojoResponse.PhAddDriver;
import PojoResponse.PhNonAssociateDriver;
import PojoResponse.PhelemntDetail;
import PojoResponse.PhgetAssociatedDriver;
import PojoResponse.PhgetAssetStatus;
import PojoResponse.PhnonAssocAsset;
import PojoResponse.PhtripDetail;
import PojoResponse.Phuploadlist;
import PojoResponse.PhviewDriver;
import PojoResponse.PojoAssignJob.PhCategoryType;
import PojoResponse.PojoAssignJob.PhSelectClient;
import PojoResponse.PojoAssignJob.PhViewJob;
import PojoResponse.PojoAssignJob.PhviewAssignJobList;
import PojoResponse.PojoAssignJob.pojoAssignJob;
import PojoResponse.PojoAssignJob.pojoCancelAssignJob;
import PojoResponse.PojoAssignJob.pojoFeedback;
import PojoResponse.PojoAssociateDriver;
import PojoResponse.PojoCheckOut;
import PojoResponse.PojoClientFed;
import PojoResponse.PojoRemoveAssociation;
import PojoResponse.SnapsOfHourHeader;
import PojoResponse.SpeedReportHeader;
import PojoResponse.StoppageReportHeader;
import com.zalrodor.tracker.app.AddDevice.PHAddSim;
import com.zalrodor.tracker.app.AddDevice.PHCheckImei;
import com.zalrodor.tracker.app.AddDevice.PHnetworkType;
import com.zalrodor.tracker.app.Attendance.DailyAttendanceH;
import com.zalrodor.tracker.app.Attendance.MonthlyAttenDetailPojoH;
import com.zalrodor.tracker.app.Attendance.PojoMonthlyAttendanceH;
import com.zalrodor.tracker.app.Complaints.AddComplaintsModel.AddComplaintsH;
import com.zalrodor.tracker.app.Complaints.AssignToModels.AssigntoH;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsModel.PhComplaints;
import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocH;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ExpenseOptionsH;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseH;
import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelH;
import com.zalrodor.tracker.app.Voila.Pojo.HDriverPrivacy;
import com.zalrodor.tracker.app.Voila.Pojo.PHWayPoint;
import com.zalrodor.tracker.app.Voila.Pojo.PhCreateRoute;
import com.zalrodor.tracker.app.Voila.Pojo.HMyJobInfo;
import com.zalrodor.tracker.app.Voila.Pojo.PhUpdateWayPoints;
import com.zalrodor.tracker.app.Voila.Pojo.PojoFinishRoute;
import com.zalrodor.tracker.app.XSSecureReports.IdletimeReport.PojoHeader;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.PojoGetAreafencePointsH;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.PojoSetAreafenceH;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence.PojoViewAreafH;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelRegister;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelUpload;
import com.zalrodor.tracker.app.Reminders.AddReminder.PojoGetCategoriesH;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The tracking server's calls, in the style of AdNetService: each call posts its arguments as form
 * fields to the path named after the method and hands the parsed reply to the callback.
 * getRestService() and getTestService() both return this interface. getJobs and cancelJob have two
 * forms each, told apart by their fields.
 */
public interface RestService {

    // start, login, language (core)

    @FormUrlEncoded
    @POST("/getHostDetails")
    void getHostDetails(@Field("hostname") String hostname,
                        Callback<HHostDetail> callback);

    @FormUrlEncoded
    @POST("/checkversion")
    void checkversion(@Field("versionCode") String versionCode,
                      @Field("androidKey") String androidKey,
                      @Field("packageName") String packageName,
                      @Field("hostname") String hostname,
                      @Field("deviceType") String deviceType,
                      @Field("isDebug") String isDebug,
                      Callback<GetVersionResponse> callback);

    @FormUrlEncoded
    @POST("/checkAccountUpdate")
    void checkAccountUpdate(@Field("accountID") String accountID,
                            @Field("accountUpdateTime") String accountUpdateTime,
                            @Field("userID") String userID,
                            @Field("email") String email,
                            @Field("password") String password,
                            Callback<GetAccountUpdateResponse> callback);

    @FormUrlEncoded
    @POST("/getLanguage")
    void getLanguage(@Field("langID") String langID,
                     Callback<LanguageContentHeader> callback);

    @FormUrlEncoded
    @POST("/getLanguageCodes")
    void getLanguageCodes(@Field("parentID") String parentID,
                          Callback<LanguageCodeResponse> callback);

    @FormUrlEncoded
    @POST("/login")
    void login(@Field("email") String email,
               @Field("password") String password,
               @Field("parentID") String parentID,
               Callback<LoginResponse> callback);

    @FormUrlEncoded
    @POST("/loginUser")
    void loginUser(@Field("androidKey") String androidKey,
                   @Field("parentID") String parentID,
                   @Field("mobile") String mobile,
                   @Field("userName") String userName,
                   @Field("deviceType") String deviceType,
                   Callback<HNextJob> callback);

    @FormUrlEncoded
    @POST("/getcountry")
    void getcountry(@Field("countryID") String countryID,
                    Callback<CountryHeader> callback);

    @FormUrlEncoded
    @POST("/checkOTP")
    void checkOTP(@Field("androidKey") String androidKey,
                  @Field("parentID") String parentID,
                  @Field("mobile") String mobile,
                  @Field("otp") String otp,
                  @Field("deviceType") String deviceType,
                  Callback<HOtp> callback);

    @FormUrlEncoded
    @POST("/resendotp")
    void resendotp(@Field("mobile") String mobile,
                   Callback<HNextJob> callback);

    @FormUrlEncoded
    @POST("/updateGcmId")
    void updateGcmId(@Field("gcmid") String gcmid,
                     @Field("userID") String userID,
                     @Field("password") String password,
                     @Field("deviceType") String deviceType,
                     Callback<HNextJob> callback);

    @FormUrlEncoded
    @POST("/getNotice")
    void getNotice(@Field("parentID") String parentID,
                   @Field("userID") String userID,
                   Callback<NoticesForUserHeader> callback);

    @FormUrlEncoded
    @POST("/updateNoticeCounter")
    void updateNoticeCounter(@Field("noticeID") String noticeID,
                             @Field("userID") String userID,
                             Callback<AddAssetHeader> callback);

    @FormUrlEncoded
    @POST("/deliveryreportGCM")
    void deliveryreportGCM(@Field("mobile") String mobile,
                           @Field("msgID") String msgID,
                           Callback<PojoRemoveAssociation> callback);

    @FormUrlEncoded
    @POST("/getStatusAssets")
    void getStatusAssets(@Field("groupIDs") String groupIDs,
                         Callback<PhgetAssetStatus> callback);

    // packages and orders

    @FormUrlEncoded
    @POST("/getPackages")
    void getPackages(@Field("accountID") String accountID,
                     @Field("userID") String userID,
                     @Field("parentID") String parentID,
                     @Field("trackerType") String trackerType,
                     @Field("orderType") String orderType,
                     Callback<HPackage> callback);

    @FormUrlEncoded
    @POST("/placeOrder")
    void placeOrder(@Field("packageID") String packageID,
                    @Field("accountID") String accountID,
                    @Field("po") String po,
                    @Field("orderDate") String orderDate,
                    @Field("units") String units,
                    Callback<HSetOrder> callback);

    @FormUrlEncoded
    @POST("/renewOrder")
    void renewOrder(@Field("accountID") String accountID,
                    @Field("userID") String userID,
                    @Field("orderID") String orderID,
                    @Field("packageID") String packageID,
                    Callback<HSetOrder> callback);

    // phone tracker

    @FormUrlEncoded
    @POST("/doTrackingWork")
    void doTrackingWork(@Field("mobile") String mobile,
                        @Field("regID") String regID,
                        @Field("deviceKey") String deviceKey,
                        @Field("latitudes") String latitudes,
                        @Field("longitudes") String longitudes,
                        @Field("times") String times,
                        @Field("speeds") String speeds,
                        @Field("batteries") String batteries,
                        @Field("rawInputs") String rawInputs,
                        @Field("setup") String setup,
                        @Field("distances") String distances,
                        Callback<ModelUpload> callback);

    @FormUrlEncoded
    @POST("/doRegister")
    void doRegister(@Field("userID") String userID,
                    @Field("regID") String regID,
                    @Field("deviceKey") String deviceKey,
                    @Field("code") String code,
                    Callback<ModelRegister> callback);

    @FormUrlEncoded
    @POST("/getDriverPrivacySettings")
    void getDriverPrivacySettings(@Field("mobile") String mobile,
                                  @Field("androidKey") String androidKey,
                                  @Field("imei") String imei,
                                  Callback<HDriverPrivacy> callback);

    // vehicles

    @FormUrlEncoded
    @POST("/getAllAssetsGroup")
    void getAllAssetsGroup(@Field("accountID") String accountID,
                           @Field("userID") String userID,
                           Callback<AllAssetsGroupResponse> callback);

    @FormUrlEncoded
    @POST("/getAllAssets")
    void getAllAssets(@Field("groupIDs") String groupIDs,
                      Callback<AssetsResponse> callback);

    @FormUrlEncoded
    @POST("/getAllAssetsLiveData")
    void getAllAssetsLiveData(@Field("accountID") String accountID,
                              @Field("userID") String userID,
                              @Field("password") String password,
                              @Field("deviceIDs") String deviceIDs,
                              Callback<AssetsResponse> callback);

    @FormUrlEncoded
    @POST("/getAlertsType")
    void getAlertsType(@Field("accountID") String accountID,
                       @Field("userID") String userID,
                       Callback<AlertsTypeHeader> callback);

    @FormUrlEncoded
    @POST("/getNotificationType")
    void getNotificationType(@Field("accountID") String accountID,
                             Callback<HNotificationType> callback);

    @FormUrlEncoded
    @POST("/setAlert")
    void setAlert(@Field("accountID") String accountID,
                  @Field("userID") String userID,
                  @Field("deviceID") String deviceID,
                  @Field("ruleID") String ruleID,
                  @Field("notificationID") String notificationID,
                  Callback<AlertsTypeHeader> callback);

    @FormUrlEncoded
    @POST("/getAssetIcons")
    void getAssetIcons(@Field("typeID") String typeID,
                       Callback<HAssetIcon> callback);

    @FormUrlEncoded
    @POST("/changeAssetIcons")
    void changeAssetIcons(@Field("typeID") String typeID,
                          @Field("assetID") String assetID,
                          @Field("accountID") String accountID,
                          Callback<HAssetIcon> callback);

    @FormUrlEncoded
    @POST("/getDriver")
    void getDriver(@Field("accountID") String accountID,
                   Callback<PhviewDriver> callback);

    @FormUrlEncoded
    @POST("/nonAssocDriver")
    void nonAssocDriver(@Field("accountID") String accountID,
                        Callback<PhNonAssociateDriver> callback);

    @FormUrlEncoded
    @POST("/nonAssocAsset")
    void nonAssocAsset(@Field("accountID") String accountID,
                       Callback<PhnonAssocAsset> callback);

    @FormUrlEncoded
    @POST("/addAssociateDriver")
    void addAssociateDriver(@Field("accountID") String accountID,
                            @Field("assetID") String assetID,
                            @Field("empID") String empID,
                            Callback<PojoAssociateDriver> callback);

    @FormUrlEncoded
    @POST("/getAssociatedDriver")
    void getAssociatedDriver(@Field("accountID") String accountID,
                             Callback<PhgetAssociatedDriver> callback);

    @FormUrlEncoded
    @POST("/addDriver")
    void addDriver(@Field("accountID") String accountID,
                   @Field("driverName") String driverName,
                   @Field("contactNumber") String contactNumber,
                   @Field("driverCode") String driverCode,
                   @Field("dob") String dob,
                   @Field("joiningDate") String joiningDate,
                   @Field("salary") String salary,
                   @Field("salaryIssueDate") String salaryIssueDate,
                   @Field("licenseExpiryDate") String licenseExpiryDate,
                   @Field("driverImage") String driverImage,
                   @Field("driverLicenseImage") String driverLicenseImage,
                   Callback<PhAddDriver> callback);

    @FormUrlEncoded
    @POST("/addAsset")
    void addAsset(@Field("parentID") String parentID,
                  @Field("accountID") String accountID,
                  @Field("imei") String imei,
                  @Field("simPhoneNumber") String simPhoneNumber,
                  @Field("assetName") String assetName,
                  @Field("isPaid") String isPaid,
                  Callback<AddAssetHeader> callback);

    @FormUrlEncoded
    @POST("/checkImei")
    void checkImei(@Field("parentID") String parentID,
                   @Field("imei") String imei,
                   Callback<PHCheckImei> callback);

    @FormUrlEncoded
    @POST("/networkType")
    void networkType(@Field("parentID") String parentID,
                     Callback<PHnetworkType> callback);

    @FormUrlEncoded
    @POST("/addSimDetail")
    void addSimDetail(@Field("imei") String imei,
                      @Field("simPhoneNumber") String simPhoneNumber,
                      @Field("operatorID") String operatorID,
                      Callback<PHAddSim> callback);

    // live tracking, fences, routes, trips

    @FormUrlEncoded
    @POST("/getLiveTracking")
    void getLiveTracking(@Field("accountID") String accountID,
                         @Field("userID") String userID,
                         @Field("password") String password,
                         @Field("assetID") String assetID,
                         Callback<LiveTrackingHeader> callback);

    @FormUrlEncoded
    @POST("/dvrDetail")
    void dvrDetail(@Field("assetID") String assetID,
                   @Field("userType") String userType,
                   Callback<HDvrDetail> callback);

    @FormUrlEncoded
    @POST("/getLockStatus")
    void getLockStatus(@Field("assetID") String assetID,
                       Callback<ELockHead> callback);

    @FormUrlEncoded
    @POST("/immobilizer")
    void immobilizer(@Field("assetID") String assetID,
                     @Field("command") String command,
                     @Field("commandType") String commandType,
                     Callback<ImmobilizerHeader> callback);

    @FormUrlEncoded
    @POST("/getNearestAsset")
    void getNearestAsset(@Field("accountID") String accountID,
                         @Field("assetID") String assetID,
                         @Field("latitude") String latitude,
                         @Field("longitude") String longitude,
                         @Field("radius") String radius,
                         Callback<HNearestVehicle> callback);

    @FormUrlEncoded
    @POST("/getRunningTrip")
    void getRunningTrip(@Field("userID") String userID,
                        @Field("assetID") String assetID,
                        Callback<PhtripDetail> callback);

    @FormUrlEncoded
    @POST("/checkOut")
    void checkOut(@Field("userID") String userID,
                  @Field("assetID") String assetID,
                  @Field("driverID") String driverID,
                  @Field("tripPlace") String tripPlace,
                  @Field("address") String address,
                  @Field("outOdometerReading") String outOdometerReading,
                  @Field("remarks") String remarks,
                  Callback<PojoCheckOut> callback);

    @FormUrlEncoded
    @POST("/checkIn")
    void checkIn(@Field("inOdometerReading") String inOdometerReading,
                 @Field("processID") String processID,
                 @Field("assetID") String assetID,
                 @Field("address") String address,
                 @Field("remarks") String remarks,
                 Callback<PojoCheckOut> callback);

    @FormUrlEncoded
    @POST("/getAreafence")
    void getAreafence(@Field("routeType") String routeType,
                      @Field("accountID") String accountID,
                      @Field("deviceRouteID") String deviceRouteID,
                      @Field("assetID") String assetID,
                      Callback<PojoViewAreafH> callback);

    @FormUrlEncoded
    @POST("/getAreafencePoints")
    void getAreafencePoints(@Field("routeType") String routeType,
                            @Field("accountID") String accountID,
                            @Field("deviceRouteID") String deviceRouteID,
                            Callback<PojoGetAreafencePointsH> callback);

    @FormUrlEncoded
    @POST("/setAreafence")
    void setAreafence(@Field("routeName") String routeName,
                      @Field("routeType") String routeType,
                      @Field("accountID") String accountID,
                      @Field("address") String address,
                      @Field("waypoints") String waypoints,
                      @Field("deviceRouteID") String deviceRouteID,
                      Callback<PojoSetAreafenceH> callback);

    @FormUrlEncoded
    @POST("/getRoutePlans")
    void getRoutePlans(@Field("accountID") String accountID,
                       Callback<HCreatedRoute> callback);

    @FormUrlEncoded
    @POST("/associateRouteAsset")
    void associateRouteAsset(@Field("routeID") String routeID,
                             @Field("assetID") String assetID,
                             @Field("fromDate") String fromDate,
                             @Field("toDate") String toDate,
                             @Field("fromTime") String fromTime,
                             @Field("toTime") String toTime,
                             @Field("userID") String userID,
                             @Field("override") String override,
                             Callback<HCreatedRoute> callback);

    @FormUrlEncoded
    @POST("/getRouteWayPoints")
    void getRouteWayPoints(@Field("userID") String userID,
                           @Field("regID") String regID,
                           @Field("routeID") String routeID,
                           Callback<PHWayPoint> callback);

    @FormUrlEncoded
    @POST("/updateRoute")
    void updateRoute(@Field("routeID") String routeID,
                     @Field("routePoints") String routePoints,
                     Callback<PhUpdateWayPoints> callback);

    @FormUrlEncoded
    @POST("/createRout")
    void createRout(@Field("routeName") String routeName,
                    @Field("accountID") String accountID,
                    @Field("sourceLatitude") String sourceLatitude,
                    @Field("sourceLongitude") String sourceLongitude,
                    @Field("sourceAddress") String sourceAddress,
                    @Field("destinationLatitude") String destinationLatitude,
                    @Field("destinationLongitude") String destinationLongitude,
                    @Field("destinationAddress") String destinationAddress,
                    @Field("distance") String distance,
                    @Field("userID") String userID,
                    Callback<PhCreateRoute> callback);

    @FormUrlEncoded
    @POST("/finishRoute")
    void finishRoute(@Field("routeID") String routeID,
                     @Field("address") String address,
                     @Field("latitude") String latitude,
                     @Field("longitude") String longitude,
                     @Field("distance") String distance,
                     Callback<PojoFinishRoute> callback);

    // reports

    @FormUrlEncoded
    @POST("/acReport")
    void acReport(@Field("assetID") String assetID,
                  @Field("startDate") String startDate,
                  @Field("endDate") String endDate,
                  Callback<AcReportHeader> callback);

    @FormUrlEncoded
    @POST("/ignitionReport")
    void ignitionReport(@Field("assetID") String assetID,
                        @Field("startDate") String startDate,
                        @Field("endDate") String endDate,
                        Callback<IgnitionReportHeader> callback);

    @FormUrlEncoded
    @POST("/distanceReport")
    void distanceReport(@Field("assetID") String assetID,
                        @Field("fromDate") String fromDate,
                        @Field("toDate") String toDate,
                        Callback<DistanceReportHeader> callback);

    @FormUrlEncoded
    @POST("/idleReport")
    void idleReport(@Field("assetID") String assetID,
                    @Field("startDate") String startDate,
                    @Field("endDate") String endDate,
                    @Field("timeSlot") String timeSlot,
                    Callback<PojoHeader> callback);

    @FormUrlEncoded
    @POST("/mileageReport")
    void mileageReport(@Field("assetID") String assetID,
                       @Field("date") String date,
                       Callback<MileageReportHeader> callback);

    @FormUrlEncoded
    @POST("/monthlyDetailedReport")
    void monthlyDetailedReport(@Field("assetID") String assetID,
                               @Field("fromDate") String fromDate,
                               @Field("toDate") String toDate,
                               @Field("accountID") String accountID,
                               Callback<MonthlyReportH> callback);

    @FormUrlEncoded
    @POST("/overSpeedReport")
    void overSpeedReport(@Field("assetID") String assetID,
                         @Field("date") String date,
                         @Field("startTime") String startTime,
                         @Field("endTime") String endTime,
                         @Field("speedLimit") String speedLimit,
                         Callback<HOverSpeed> callback);

    @FormUrlEncoded
    @POST("/speedReport")
    void speedReport(@Field("assetID") String assetID,
                     @Field("fromDate") String fromDate,
                     @Field("toDate") String toDate,
                     @Field("timeSlot") String timeSlot,
                     Callback<SpeedReportHeader> callback);

    @FormUrlEncoded
    @POST("/stoppageReport")
    void stoppageReport(@Field("assetID") String assetID,
                        @Field("startDate") String startDate,
                        @Field("endDate") String endDate,
                        @Field("timeSlot") String timeSlot,
                        Callback<StoppageReportHeader> callback);

    @FormUrlEncoded
    @POST("/dailySummaryReport")
    void dailySummaryReport(@Field("assetID") String assetID,
                            @Field("date") String date,
                            @Field("startTime") String startTime,
                            @Field("endTime") String endTime,
                            @Field("timeSlot") String timeSlot,
                            @Field("page") String page,
                            Callback<HSummary> callback);

    @FormUrlEncoded
    @POST("/getHours")
    void getHours(@Field("assetID") String assetID,
                  @Field("date") String date,
                  Callback<GetHoursHeader> callback);

    @FormUrlEncoded
    @POST("/getAllSnapshots")
    void getAllSnapshots(@Field("assetID") String assetID,
                         @Field("date") String date,
                         @Field("hour") String hour,
                         Callback<SnapsOfHourHeader> callback);

    @FormUrlEncoded
    @POST("/getAllCoupons")
    void getAllCoupons(@Field("deviceID") String deviceID,
                       @Field("userID") String userID,
                       @Field("accountID") String accountID,
                       @Field("status") String status,
                       Callback<CouponHeader> callback);

    @FormUrlEncoded
    @POST("/createCoupon")
    void createCoupon(@Field("deviceID") String deviceID,
                      @Field("expiryTime") String expiryTime,
                      @Field("mobile") String mobile,
                      @Field("userID") String userID,
                      @Field("accountID") String accountID,
                      @Field("createdBy") String createdBy,
                      @Field("startTime") String startTime,
                      Callback<CreateCouponResponse> callback);

    // jobs

    @FormUrlEncoded
    @POST("/checkVoucherCode")
    void checkVoucherCode(@Field("mobile") String mobile,
                          @Field("androidKey") String androidKey,
                          Callback<HAddVoucher> callback);

    @FormUrlEncoded
    @POST("/setVoucherCode")
    void setVoucherCode(@Field("mobile") String mobile,
                        @Field("androidKey") String androidKey,
                        @Field("voucherCode") String voucherCode,
                        Callback<HAddVoucher> callback);

    @FormUrlEncoded
    @POST("/getJobs")
    void getJobs(@Field("mobile") String mobile,
                 @Field("androidKey") String androidKey,
                 @Field("voucherCode") String voucherCode,
                 @Field("status") String status,
                 Callback<PhMyJobs> callback);

    @FormUrlEncoded
    @POST("/getJobs")
    void getJobs(@Field("elementID") String elementID,
                 @Field("accountID") String accountID,
                 @Field("jobStatus") String jobStatus,
                 Callback<PhViewJob> callback);

    @FormUrlEncoded
    @POST("/cancelJob")
    void cancelJob(@Field("employeeID") String employeeID,
                   @Field("jobID") String jobID,
                   @Field("cancelReason") String cancelReason,
                   @Field("assignmentID") String assignmentID,
                   @Field("cancelledBy") String cancelledBy,
                   Callback<PCancelJob> callback);

    @FormUrlEncoded
    @POST("/cancelJob")
    void cancelJob(@Field("elementID") String elementID,
                   @Field("jobID") String jobID,
                   @Field("cancelReason") String cancelReason,
                   Callback<pojoCancelAssignJob> callback);

    @FormUrlEncoded
    @POST("/empFeedback")
    void empFeedback(@Field("employeeID") String employeeID,
                     @Field("jobID") String jobID,
                     @Field("feedback") String feedback,
                     @Field("assignmentID") String assignmentID,
                     Callback<PempFeedback> callback);

    @FormUrlEncoded
    @POST("/finishJob")
    void finishJob(@Field("employeeID") String employeeID,
                   @Field("jobID") String jobID,
                   @Field("latitude") String latitude,
                   @Field("longitude") String longitude,
                   @Field("feedback") String feedback,
                   @Field("assignmentID") String assignmentID,
                   Callback<PfinshJob> callback);

    @FormUrlEncoded
    @POST("/clientFeedback")
    void clientFeedback(@Field("employeeID") String employeeID,
                        @Field("jobID") String jobID,
                        @Field("feedback") String feedback,
                        @Field("assignmentID") String assignmentID,
                        Callback<PojoClientFed> callback);

    @FormUrlEncoded
    @POST("/getElementDetail")
    void getElementDetail(@Field("mobile") String mobile,
                          Callback<PhelemntDetail> callback);

    @FormUrlEncoded
    @POST("/selectCategory")
    void selectCategory(@Field("accountID") String accountID,
                        Callback<PhCategoryType> callback);

    @FormUrlEncoded
    @POST("/selectClient")
    void selectClient(@Field("categoryID") String categoryID,
                      Callback<PhSelectClient> callback);

    @FormUrlEncoded
    @POST("/assignJob")
    void assignJob(@Field("employeeID") String employeeID,
                   @Field("jobID") String jobID,
                   @Field("estimatedTime") String estimatedTime,
                   @Field("assignedBy") String assignedBy,
                   @Field("jobDetails") String jobDetails,
                   @Field("jobTime") String jobTime,
                   @Field("assignTo") String assignTo,
                   Callback<pojoAssignJob> callback);

    @FormUrlEncoded
    @POST("/cancelAssignmentJob")
    void cancelAssignmentJob(@Field("elementID") String elementID,
                             @Field("jobID") String jobID,
                             @Field("assignmentID") String assignmentID,
                             @Field("cancelReason") String cancelReason,
                             @Field("cancelledBy") String cancelledBy,
                             Callback<pojoCancelAssignJob> callback);

    @FormUrlEncoded
    @POST("/adminFeedback")
    void adminFeedback(@Field("elementID") String elementID,
                       @Field("jobID") String jobID,
                       @Field("feedback") String feedback,
                       @Field("assignmentID") String assignmentID,
                       Callback<pojoFeedback> callback);

    @FormUrlEncoded
    @POST("/getAssignJobList")
    void getAssignJobList(@Field("jobID") String jobID,
                          @Field("status") String status,
                          Callback<PhviewAssignJobList> callback);

    // office: complaints, attendance, fuel and expenses

    @FormUrlEncoded
    @POST("/createComplaints")
    void createComplaints(@Field("accountID") String accountID,
                          @Field("assetID") String assetID,
                          @Field("createdBy") String createdBy,
                          @Field("complaintDetails") String complaintDetails,
                          @Field("latitude") String latitude,
                          @Field("longitude") String longitude,
                          @Field("address") String address,
                          @Field("priority") String priority,
                          @Field("complaintDate") String complaintDate,
                          Callback<AddComplaintsH> callback);

    @FormUrlEncoded
    @POST("/getAssignments")
    void getAssignments(@Field("complaintID") String complaintID,
                        Callback<AssigntoH> callback);

    @FormUrlEncoded
    @POST("/getuploadType")
    void getuploadType(@Field("uploadFor") String uploadFor,
                       @Field("uploadType") String uploadType,
                       Callback<Phuploadlist> callback);

    @FormUrlEncoded
    @POST("/getComplaintDocuments")
    void getComplaintDocuments(@Field("complaintID") String complaintID,
                               @Field("docID") String docID,
                               @Field("fromDate") String fromDate,
                               @Field("toDate") String toDate,
                               Callback<ViewDocH> callback);

    @FormUrlEncoded
    @POST("/getAttendanceMonthly")
    void getAttendanceMonthly(@Field("categoryID") String categoryID,
                              @Field("accountID") String accountID,
                              @Field("month") String month,
                              Callback<PojoMonthlyAttendanceH> callback);

    @FormUrlEncoded
    @POST("/getAttendanceDaily")
    void getAttendanceDaily(@Field("date") String date,
                            @Field("categoryID") String categoryID,
                            @Field("type") String type,
                            Callback<DailyAttendanceH> callback);

    @FormUrlEncoded
    @POST("/getAttendanceMonthlyDetails")
    void getAttendanceMonthlyDetails(@Field("date") String date,
                                     @Field("routeAssociationId") String routeAssociationId,
                                     Callback<MonthlyAttenDetailPojoH> callback);

    @FormUrlEncoded
    @POST("/getFuel")
    void getFuel(@Field("fuelID") String fuelID,
                 @Field("assetID") String assetID,
                 @Field("accountID") String accountID,
                 Callback<PojoViewFuelH> callback);

    @FormUrlEncoded
    @POST("/getExpense")
    void getExpense(@Field("expenseID") String expenseID,
                    @Field("deviceID") String deviceID,
                    @Field("accountID") String accountID,
                    Callback<ViewExpenseH> callback);

    // assets, drivers, devices and alerts

    @FormUrlEncoded
    @POST("/getAlerts")
    void getAlerts(@Field("accountID") String accountID,
                   @Field("userID") String userID,
                   Callback<AlertsTypeHeader> callback);

    // job plan: the admin creates a job; the employee starts an upcoming one

    @FormUrlEncoded
    @POST("/createJob")
    void createJob(@Field("elementID") String elementID,
                   @Field("accountID") String accountID,
                   @Field("categoryID") String categoryID,
                   @Field("name") String name,
                   @Field("uniqueID") String uniqueID,
                   @Field("jobDetails") String jobDetails,
                   @Field("address") String address,
                   @Field("latitude") String latitude,
                   @Field("longitude") String longitude,
                   @Field("jobDate") String jobDate,
                   Callback<pojoAssignJob> callback);

    @FormUrlEncoded
    @POST("/startJob")
    void startJob(@Field("employeeID") String employeeID,
                  @Field("jobID") String jobID,
                  @Field("latitude") String latitude,
                  @Field("longitude") String longitude,
                  @Field("feedback") String feedback,
                  @Field("assignmentID") String assignmentID,
                  Callback<PfinshJob> callback);

    // home
    @FormUrlEncoded
    @POST("/getNotifications")
    void getNotifications(@Field("mobile") String mobile,
                          Callback<HNotification> callback);

    // reminders: the reminder categories

    @FormUrlEncoded
    @POST("/getCategories")
    void getCategories(@Field("accountID") String accountID,
                       Callback<PojoGetCategoriesH> callback);

    // check-in/out
    @FormUrlEncoded
    @POST("/checkInOutReport")
    void checkInOutReport(@Field("assetID") String assetID,
                          @Field("fromDate") String fromDate,
                          @Field("toDate") String toDate,
                          Callback<HCheckInOut> callback);

    // fuel and expenses

    @FormUrlEncoded
    @POST("/addFuel")
    void addFuel(@Field("accountID") String accountID,
                 @Field("assetID") String assetID,
                 @Field("fuelLtr") String fuelLtr,
                 @Field("fuelRate") String fuelRate,
                 @Field("totalAmount") String totalAmount,
                 @Field("paymentMode") String paymentMode,
                 @Field("recipetNumber") String recipetNumber,
                 @Field("refillDateTime") String refillDateTime,
                 @Field("comment") String comment,
                 @Field("createdBy") String createdBy,
                 Callback<PojoViewFuelH> callback);

    @FormUrlEncoded
    @POST("/updateFuel")
    void updateFuel(@Field("fuelID") String fuelID,
                    @Field("accountID") String accountID,
                    @Field("assetID") String assetID,
                    @Field("fuelLtr") String fuelLtr,
                    @Field("fuelRate") String fuelRate,
                    @Field("totalAmount") String totalAmount,
                    @Field("paymentMode") String paymentMode,
                    @Field("recipetNumber") String recipetNumber,
                    @Field("refillDateTime") String refillDateTime,
                    @Field("comment") String comment,
                    @Field("meterReading") String meterReading,
                    @Field("approvedAmount") String approvedAmount,
                    @Field("approvedStatus") String approvedStatus,
                    @Field("approvedBy") String approvedBy,
                    Callback<PojoViewFuelH> callback);

    @FormUrlEncoded
    @POST("/getExpenseOptions")
    void getExpenseOptions(@Field("accountID") String accountID,
                           Callback<ExpenseOptionsH> callback);

    @FormUrlEncoded
    @POST("/addExpense")
    void addExpense(@Field("accountID") String accountID,
                    @Field("deviceID") String deviceID,
                    @Field("name") String name,
                    @Field("cost") String cost,
                    @Field("paymentMode") String paymentMode,
                    @Field("receiptNumber") String receiptNumber,
                    @Field("dateTime") String dateTime,
                    @Field("remarks") String remarks,
                    @Field("createdBy") String createdBy,
                    Callback<ViewExpenseH> callback);

    @FormUrlEncoded
    @POST("/updateExpense")
    void updateExpense(@Field("id") String id,
                       @Field("accountID") String accountID,
                       @Field("deviceID") String deviceID,
                       @Field("name") String name,
                       @Field("cost") String cost,
                       @Field("paymentMode") String paymentMode,
                       @Field("receiptNumber") String receiptNumber,
                       @Field("dateTime") String dateTime,
                       @Field("remarks") String remarks,
                       Callback<ViewExpenseH> callback);

    // account: orders, units and trip lists
    @FormUrlEncoded
    @POST("/getOrders")
    void getOrders(@Field("accountID") String accountID,
                   Callback<HOrder> callback);

    @FormUrlEncoded
    @POST("/getUnits")
    void getUnits(@Field("accountID") String accountID,
                  @Field("orderID") String orderID,
                  Callback<HUnit> callback);

    @FormUrlEncoded
    @POST("/setUnit")
    void setUnit(@Field("accountID") String accountID,
                 @Field("unitID") String unitID,
                 @Field("action") String action,
                 @Field("value") String value,
                 Callback<HUnit> callback);

    @FormUrlEncoded
    @POST("/getTrips")
    void getTrips(@Field("accountID") String accountID,
                  @Field("status") String status,
                  Callback<PhtripDetail> callback);

    // complaints

    @FormUrlEncoded
    @POST("/getComplaints")
    void getComplaints(@Field("accountID") String accountID,
                       Callback<PhComplaints> callback);

    @FormUrlEncoded
    @POST("/uploadComplaintDocument")
    void uploadComplaintDocument(@Field("complaintID") String complaintID,
                                 @Field("docID") String docID,
                                 @Field("uploadedBy") String uploadedBy,
                                 @Field("document") String document,
                                 Callback<AddComplaintsH> callback);

    // hub: the people on a route
    @FormUrlEncoded
    @POST("/getRouteJobs")
    void getRouteJobs(@Field("accountID") String accountID,
                      @Field("routeID") String routeID,
                      Callback<HMyJobInfo> callback);

    @FormUrlEncoded
    @POST("/setAttendancePunch")
    void setAttendancePunch(@Field("routeID") String routeID,
                            @Field("tagKey") String tagKey,
                            @Field("type") String type,
                            @Field("time") String time,
                            @Field("latitude") String latitude,
                            @Field("longitude") String longitude,
                            Callback<HMyJobInfo> callback);
}
