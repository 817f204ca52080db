/*
 * Lists tracked vehicles in a RecyclerView, fills each row from a VehicleTable, and lets the user
 * reorder rows by dragging. A long press asks the listener to start a drag, onItemMove shifts the
 * backing list, and finishMoved stores the new order as each vehicle's priority in
 * VehicleDatabase. A tap opens the live tracking screen for that vehicle. Dragging is turned off
 * when the list is shown under a group filter.
 */
package fragments.HomeVehicle;

import MYView.TView;

import Utils.DTime;
import Utils.DateFormate;
import Utils.helper.ItemTouchHelperAdapter;
import Utils.helper.ItemTouchHelperViewHolder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.io.Serializable;
import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewVehicle> implements   ItemTouchHelperAdapter {



    private Activity activity;
    private List<VehicleTable> data;
    private LayoutInflater inflater;
    private OnDragStartListener mDragStartListener;
    /**
     * One formatter is shared by every row for its live-time label.
     */
    private DTime time=new DTime();

    /**
     * finishMoved flips this flag, so the priority write happens on every second call only.
     */
    private boolean isMovedFinished=false;
    /**
     * When true, long presses start no drag and onItemMove leaves the list unchanged.
     */
    private boolean isGroupFilter=false;


    public interface OnDragStartListener{
        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }

    VehicleAdapter(Activity act, List<VehicleTable> list,OnDragStartListener onDragStartListener,boolean isGroupFilter) {
        this.activity=act;
        this.data=list;
        inflater=LayoutInflater.from(activity);

        this.mDragStartListener=onDragStartListener;
        this.isGroupFilter=isGroupFilter;

    }
    @NonNull
    @Override
    public ViewVehicle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vehicles, parent, false);
        return new ViewVehicle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewVehicle h, int position) {
        VehicleTable adapter = data.get(position);


        h.headingTravelled.setText(P.Lng("TXT_TRAVELLED"));
        h.txtAssetName.setText(adapter.assetName);
        h.txtAssetSpeed.setText(adapter.getSpeed());

        h.txtDistance.setText(adapter.mileAge);
        String formattedime = time.mformat(DateFormate.getDateFromString(adapter.deviceTime));
        h.txtLiveTime.setText(formattedime);
      /*
       * deviceStatus
       * 0 = yellow
       * 1 = green
       * 2 = red
       * 3 = lost (gray)
       * */


        if(adapter.deviceStatus.equals("3")){
            // A lost device shows a dash for speed, the LOST label and the unreachable car image
            // in place of its reported status.
            h.txtAssetSpeed.setText("-");
            h.status.setText("LOST");
            h.statusimg.setImageResource(R.drawable.car_unreachable);

        }else{
            h.status.setText(adapter.currentStatus);
            statusImages(h.statusimg, adapter.currentStatus);
        }
        // The colour of the speed badge follows deviceStatus for every row, including lost ones.
        deviceStatus(h.speedLayout, adapter.deviceStatus, h.status);
        // currentStatusTime is stored as text and parsed back to an int here, so a non-numeric
        // value throws NumberFormatException.
        h.statusdatetime.setText(DateFormate.formatMSeconds2(Integer.parseInt(adapter.currentStatusTime)));
        String datetTime = DateFormate.formateServerDate(adapter.deviceTime);
        h.txtDateTime.setText(datetTime.toLowerCase());
        h.txtAddress.setText(adapter.address);
        // When no address is stored but both coordinates are present, a geocoder lookup starts and
        // its handler fills txtAddress later.
        if (!P.isOk(h.txtAddress.getText().toString().trim())) {
            if (P.isOk(adapter.latitude) && (P.isOk(adapter.longitude))) {
                P.getAddressFromLocation(P.convert(adapter.latitude,
                                adapter.longitude), activity,
                        new P.GeocoderHandler(h.txtAddress));
            }
        }
        h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Returning true consumes the long press even when no drag starts under a group
                // filter.
                if (!isGroupFilter)
                    mDragStartListener.onDragStarted(h);
                return true;
            }
        });

    }



    @Override
    public int getItemCount() {
        return data.size();
    }



    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the rows in between. Moving from 0 to 2 in [A, B, C]
        // gives [B, C] and then [B, C, A].
        if (!isGroupFilter&&data.size()>0){
            VehicleTable table=data.get(fromPosition);
            data.remove(fromPosition);
            data.add(toPosition,table);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismiss(int position) {}

    @Override
    public void finishMoved() {
        // The first call only sets the flag. The next call writes each row's index as its priority
        // and resets the flag, so the third row gets 2.
        if (isMovedFinished) {

            for (int i=0;i<data.size();i++){
                // Priority is the row index as zero-padded text ("00000", "00001"...), so it sorts
                // as text in the row order.
                VehicleDatabase.getInstance(activity).updatePriority(data.get(i).assetID,String.format(java.util.Locale.US, "%05d", i));
            }
            isMovedFinished=false;
        }else{
            isMovedFinished = true;
        }

    }

    class ViewVehicle extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.txtAddress)
        TView txtAddress;
        @BindView(R.id.txtDistance)
        TView txtDistance;
        @BindView(R.id.txtAssetName)
        TView txtAssetName;
        @BindView(R.id.txtAssetSpeed)
        TView txtAssetSpeed;
        @BindView(R.id.txtDateTime)
        TView txtDateTime;
        @BindView(R.id.txtLiveTime)
        TView txtLiveTime;
        @BindView(R.id.speed_layout)
        RelativeLayout speedLayout;
        @BindView(R.id.topReltv)
        RelativeLayout ll;
        @BindView(R.id.status)
        TView status;
        @BindView(R.id.statusdatetime)
        TView statusdatetime;
        @BindView(R.id.statusimg)
        ImageView statusimg;
        @BindView(R.id.headingTravelled)
        TView headingTravelled;

        ViewVehicle(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent intent = new Intent(activity, VehicleLiveTrackingActivity.class);
                        Bundle bundle = new Bundle();
                        // The row at the tapped position goes to VehicleLiveTrackingActivity as
                        // the serializable "asset" inside a bundle stored under "data".
                        bundle.putSerializable("asset",(Serializable) data.get(getAdapterPosition()));
                        intent.putExtra("data",bundle);
                        // On Lollipop and later, the top layout ll animates into the new screen as
                        // the shared element named "robot".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,ll,"robot");
                            activity.startActivity(intent,options.toBundle());
                        } else {
                            activity.startActivity(intent);
                        }
                    }catch (Exception ignored){

                    }
                }
            });
        }

        @Override
        public void onItemSelected() {
            // A dragged row turns light gray, and onItemClear resets its background to 0, which is
            // transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Sets the badge background from deviceStatus: "0" is yellow, "1" is green, "2" is red, and
     * "3" or any other value is gray.
     */
    private void deviceStatus(View view, String status, TView txt) {
        switch (status){
            case "0":
                view.setBackgroundResource(R.drawable.yellow_ovel);
                break;
            case "1":
                view.setBackgroundResource(R.drawable.green_circule);
                break;
            case "2":
                view.setBackgroundResource(R.drawable.red_circule);
                break;
            case "3"://Lost
                view.setBackgroundResource(R.drawable.gray_circle);
                break;
            default:
                view.setBackgroundResource(R.drawable.gray_circle);
                break;
        }
    }
    /**
     * Picks the car image for PARKED, IDEL, MOVING and TOW. Any other status leaves the image as
     * it was.
     */
    private void statusImages(ImageView img, String status) {
        /*   status = IDEL, PARKED, MOVING, TOW   */
        switch (status) {
            case "PARKED":
                img.setImageResource(R.drawable.car_parked);
                break;
            case "IDEL":
                img.setImageResource(R.drawable.car_idle);
                break;
            case "MOVING":
                img.setImageResource(R.drawable.car_moving);
                break;
            case "TOW":
                img.setImageResource(R.drawable.car_tow);
                break;
        }
    }
}
