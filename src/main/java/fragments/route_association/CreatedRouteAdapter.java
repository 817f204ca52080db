/*
 * Lists created routes in a RecyclerView, with one row for each DCreatedRoute in the list given to
 * the constructor. Rows are inflated from item_created_route, and ButterKnife binds their views
 * inside RouteView. onBindViewHolder fills the texts using P's localized strings and number
 * formatting. The assign view passes the row position to CreatedRouteActivity.openAssignment, and
 * the show-route view starts ShowRouteActivity with the route as a Serializable extra. The adapter
 * keeps a reference to the caller's list rather than a copy, so changes to that list need a
 * matching notify call before the rows reflect them.
 */
package fragments.route_association;

import MYView.TView;

import PojoResponse.DCreatedRoute;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.Serializable;
import java.util.List;

public class CreatedRouteAdapter extends RecyclerView.Adapter<CreatedRouteAdapter.RouteView> {

    private Activity activity;
    private CreatedRouteActivity createdRouteActivity;
    private LayoutInflater inflater;
    private List<DCreatedRoute> data;

    public CreatedRouteAdapter(Activity activity, List<DCreatedRoute> data, CreatedRouteActivity createdRouteActivity) {
        this.activity = activity;
        this.data = data;
        this.createdRouteActivity = createdRouteActivity;
        // The inflater is built once from the activity and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public RouteView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row take layout params from it.
        return new RouteView(inflater.inflate(R.layout.item_created_route, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RouteView holder, int position) {
        final DCreatedRoute dCreatedRoute = data.get(position);
        holder.txtRouteName.setText(dCreatedRoute.getRouteName());
        holder.txtSourceAddress.setText(dCreatedRoute.getSourceAddress());
        // The text is built as the localized TXT_DISTANCE label, a space, the distance formatted
        // by P.twoPlaceNumber, a space, and the localized TXT_KM unit.
        holder.txtRouteDistance.setText(P.Lng("TXT_DISTANCE") + " " + P.twoPlaceNumber(dCreatedRoute.getDistance()) + " " + P.Lng("TXT_KM"));
        holder.txtDestinationAddress.setText(dCreatedRoute.getDestinationAddress());
        holder.assign.setText(P.Lng("TXT_ASSIGN"));

        // Both listeners are set again on every bind, so a recycled holder drops the previous
        // route's handlers. The position they capture is the one current at bind time.
        holder.assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                createdRouteActivity.openAssignment(position);
            }
        });
        holder.showroute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowRouteActivity.class);
                // The cast throws ClassCastException at runtime unless the DCreatedRoute object is
                // Serializable. The "LIST" key must match the key ShowRouteActivity reads.
                intent.putExtra("LIST", (Serializable) data.get(position));
                Log.e("MSG ^^ ", " ^ 1 ^ " + data.get(position).getDistance());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the shared list, so it changes whenever the caller
        // changes that list.
        return data.size();
    }

    class RouteView extends RecyclerView.ViewHolder {
        @BindView(R.id.txtRouteName)
        TView txtRouteName;
        @BindView(com.chaos.view.R.id.left)
        RelativeLayout left;
        @BindView(R.id.txtSourceAddress)
        TView txtSourceAddress;
        @BindView(R.id.txtDestinationAddress)
        TView txtDestinationAddress;
        @BindView(R.id.assign)
        TView assign;
        @BindView(R.id.showroute)
        View showroute;
        @BindView(R.id.txtRouteDistance)
        TView txtRouteDistance;

        RouteView(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching RouteView_ViewBinding and fills the annotated
            // fields, which is why those fields cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
