/*
 * Extends PrettyTime to format dates as relative phrases; mformat swaps the exact phrase moments
 * ago for P.ttf("ONLINE").
 */
package Utils;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

public class DTime extends PrettyTime {

    public DTime() {
        super();
    }


    public String mformat(Date date) {
        String tdate= format(date);
        String status = "ONLINE";

        // Matches the English phrase exactly apart from case; output in other locales passes
        // through unchanged.
        if (tdate.equalsIgnoreCase("moments ago")){
            return  P.ttf(status);
        } else {
            return  tdate;
        }
    }


}
