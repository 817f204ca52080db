/*
 * Shows a route's waypoints in a reorderable RecyclerView and reports changes back to
 * ShowRouteActivity. Each bind starts an asynchronous reverse-geocode of the waypoint's
 * coordinates through P. Its handler writes the address text into the waypoint and passes it to
 * saveAddress, and updates the row only if the row still shows that waypoint. Long-pressing the
 * address starts a drag through OnDragStartListener. During a drag, onItemMove reorders the shared
 * list live, and finishMoved redraws the route on every second call. The cross button deletes a
 * waypoint and redraws. The list belongs to the caller, so the activity sees every reorder and
 * removal.
 */
package fragments.route_association;

import MYView.TView;

import Utils.DottedLine;
import Utils.helper.ItemTouchHelperAdapter;
import Utils.helper.ItemTouchHelperViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.Pojo.PDWayPoint;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class ShowRouteWaypointsAdapter extends RecyclerView.Adapter<ShowRouteWaypointsAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<PDWayPoint> mlist;
    private OnDragStartListener mDragStartListener;
    private ShowRouteActivity showRouteActivity;
    private ViewHolder holder;
    private boolean isMovedFinished = false;

    public ShowRouteWaypointsAdapter(Context context, List<PDWayPoint> mlist, OnDragStartListener mDragStartListener,
                                     ShowRouteActivity showRouteActivity) {
        this.context = context;
        this.mlist = mlist;
        this.mDragStartListener = mDragStartListener;
        this.showRouteActivity = showRouteActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waypoints, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PDWayPoint pdWayPoint = mlist.get(position);
        // The bound waypoint is recorded before the lookup starts. A late answer can then tell
        // whether this holder has since been rebound to a different waypoint.
        holder.boundWayPoint = pdWayPoint;
        P.getAddressFromLocationMath(P.convert(pdWayPoint.latitude, pdWayPoint.longitude), context, new P.GeocoderHandlerMath() {
            @Override
            public void handleMessage(Message message) {
                // The check compares references, so a holder rebound to another waypoint object,
                // even one with equal coordinates, counts as no longer shown.
                boolean stillShown = holder.boundWayPoint == pdWayPoint;
                if (stillShown) {
                    // A value of "1" gives the indigo pin and anything else gives the grey pin. A
                    // null isDisplayed would throw here.
                    if (pdWayPoint.isDisplayed.equalsIgnoreCase("1")) {
                        holder.tvcount.setBackground(context.getResources().getDrawable(R.drawable.ic_place_indigo));
                    } else {
                        holder.tvcount.setBackground(context.getResources().getDrawable(R.drawable.ic_place_grey));
                    }
                }
                Address address = message.getData().getParcelable("address");
                // Used when no address comes back. Otherwise the text is the first address line
                // plus the locality, when present, separated by a space.
                String addressText = P.Lng("NO_ADDRESS_FOUND");
                if (null != address) {
                    addressText = address.getAddressLine(0)
                            + (address.getLocality() != null ? " " + address.getLocality() : "");
                }
                if (stillShown) {
                    holder.tvwaypoint.setText(addressText);
                }
                // The waypoint is updated and saved even when its row has been recycled, so the
                // looked-up address is not lost. The position passed along is the one from bind
                // time.
                pdWayPoint.source = addressText;
                showRouteActivity.saveAddress(position, pdWayPoint);
                super.handleMessage(message);
            }
        });
        holder.tvwaypoint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no ordinary click follows once the
                // drag starts.
                mDragStartListener.onDragStarted(holder);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The item is removed and then reinserted at toPosition. For example, moving index 0 to 2
        // in A,B,C gives B,C,A. notifyItemMoved animates the change without rebinding the rows.
        PDWayPoint prev = mlist.get(fromPosition);
        mlist.remove(fromPosition);
        mlist.add(toPosition, prev);
        this.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void finishMoved() {
        // The flag toggles on each call. The first call only sets it, the second redraws the route
        // with the current list and resets it, and the third sets it again.
        if (isMovedFinished) {
            showRouteActivity.drawRoute(mlist);
            isMovedFinished = false;
        } else {
            isMovedFinished = true;
        }
    }

    public interface OnDragStartListener {

        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private TView tvcount, tvwaypoint, tvimage;
        private DottedLine dottedLine1, dottedLine2;
        private ImageView cross;
        private PDWayPoint boundWayPoint;

        public ViewHolder(View view) {
            super(view);
            // tvcount and tvimage both look up imgFirstStart, so they refer to the same view.
            tvcount = (TView) view.findViewById(R.id.imgFirstStart);
            tvwaypoint = (TView) view.findViewById(R.id.tvWayPointAddress);
            cross = (ImageView) view.findViewById(R.id.cross);
            dottedLine1 = (DottedLine) view.findViewById(R.id.dottedView1);
            dottedLine2 = (DottedLine) view.findViewById(R.id.dottedView2);
            tvimage = (TView) view.findViewById(R.id.imgFirstStart);
            cross.setVisibility(View.VISIBLE);
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, so removal stays
                    // correct after drags have shifted items. notifyDataSetChanged rebinds every
                    // row, which starts a new geocode for each one.
                    mlist.remove(getAdapterPosition());
                    showRouteActivity.drawRoute(mlist);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onItemSelected() {
            // The row is highlighted while it is being dragged. onItemClear sets color 0, which is
            // fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
