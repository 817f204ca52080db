package com.zalrodor.tracker.app.XSSecureReports.TrackCoupon;

import MYView.TView;

import PojoResponse.CouponDetailResponse;

import Utils.DateFormate;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

/**
 * One row per tracking coupon: phone, status, coupon id, start and expiry.
 */
public class TrackCouponAdapter extends RecyclerView.Adapter<TrackCouponAdapter.CouponView> {
    private List<CouponDetailResponse> data;
    private LayoutInflater inflater;

    public TrackCouponAdapter(AppCompatActivity activity, List<CouponDetailResponse> data) {
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public CouponView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponView(inflater.inflate(R.layout.item_track_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponView holder, int position) {
        CouponDetailResponse coupon = data.get(position);
        holder.txtCouponPhone.setText(coupon.getPhone());
        holder.txtCouponStatus.setText(coupon.getStatus());
        holder.txtCouponID.setText(P.Lng("COUPON") + " " + coupon.getCouponID());
        holder.txtCouponStart.setText(P.Lng("TXT_STARTTIME") + " " + DateFormate.formatSimpleServerDate(coupon.getStartTime()));
        holder.txtCouponExpiry.setText(P.Lng("VALID_TILL") + " " + DateFormate.formatSimpleServerDate(coupon.getExpiryTime()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class CouponView extends RecyclerView.ViewHolder {
        TView txtCouponPhone;
        TView txtCouponStatus;
        TView txtCouponID;
        TView txtCouponStart;
        TView txtCouponExpiry;

        CouponView(View itemView) {
            super(itemView);
            txtCouponPhone = (TView) itemView.findViewById(R.id.txtCouponPhone);
            txtCouponStatus = (TView) itemView.findViewById(R.id.txtCouponStatus);
            txtCouponID = (TView) itemView.findViewById(R.id.txtCouponID);
            txtCouponStart = (TView) itemView.findViewById(R.id.txtCouponStart);
            txtCouponExpiry = (TView) itemView.findViewById(R.id.txtCouponExpiry);
        }
    }
}
