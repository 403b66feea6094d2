/*
 * Backs a RecyclerView list of levels that the user can switch between on the road map. setLevels
 * stores the list, getItemCount reports its size, and onBindViewHolder fills each row's title,
 * lock icon and selected colors from the SwitchLevel at that position. Two callbacks carry events
 * out: onItemCurrent fires while the level marked current is being bound, and onItemClick fires
 * when a row is tapped, after which the tap is reported to the Sensors Data tracker. setLevels
 * does not notify the adapter, so callers must request the refresh themselves.
 */
package app.road.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravomex.road.R;
import com.bravomex.road.bean.MainRoadMapData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LevelSwitchAdapter extends RecyclerView.Adapter<LevelSwitchAdapter.LevelViewHolder> {

  public final Context context;
  /**
   * Null until setLevels is first called; getItemCount and onBindViewHolder treat null as an empty
   * list.
   */
  public List<MainRoadMapData.SwitchLevel> levels;
  public final Function1<MainRoadMapData.SwitchLevel, Unit> onItemClick;
  public final Function1<MainRoadMapData.SwitchLevel, Unit> onItemCurrent;

  public LevelSwitchAdapter(Context context,
      Function1<? super MainRoadMapData.SwitchLevel, Unit> itemClick,
      Function1<? super MainRoadMapData.SwitchLevel, Unit> itemCurrent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(itemClick, "itemClick");
    Intrinsics.checkNotNullParameter(itemCurrent, "itemCurrent");
    this.context = context;
    // These casts only narrow the wildcard types. Generics are erased at runtime, so the casts
    // never fail.
    this.onItemClick = (Function1<MainRoadMapData.SwitchLevel, Unit>) itemClick;
    this.onItemCurrent = (Function1<MainRoadMapData.SwitchLevel, Unit>) itemCurrent;
  }

  /**
   * Static tap handler for a row. trackViewOnClick runs only after onItemClick returns, so an
   * exception thrown by the callback skips the tracking.
   */
  @SensorsDataInstrumented
  public static final void onLevelClick(LevelSwitchAdapter adapter,
      MainRoadMapData.SwitchLevel levelInfo, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(levelInfo, "$levelInfo");
    adapter.onItemClick.invoke(levelInfo);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onBindViewHolder(LevelViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    List<MainRoadMapData.SwitchLevel> list = this.levels;
    if (list != null) {
      MainRoadMapData.SwitchLevel level = list.get(position);
      // A null element leaves the row exactly as it was last bound, including the click listener
      // set for an earlier level.
      if (level != null) {
        TextView title = holder.getTitle();
        if (title != null) {
          String levelName = level.getLevelName();
          if (levelName == null) {
            levelName = "";
          }
          title.setText(levelName);
        }
        String status = level.getStatus();
        if (status == null) {
          status = "";
        }
        // Only the exact status "unlocked" hides the lock. A null status becomes "" and so shows
        // it. INVISIBLE keeps the icon's space.
        if (Intrinsics.areEqual(status, "unlocked")) {
          ImageView lockIcon = holder.getLockIcon();
          if (lockIcon != null) {
            lockIcon.setVisibility(View.INVISIBLE);
          }
        } else {
          ImageView lockIcon = holder.getLockIcon();
          if (lockIcon != null) {
            lockIcon.setVisibility(View.VISIBLE);
          }
        }
        // getCurrentLevel is compared with true through areEqual, so a null value counts as not
        // current. The current row is selected and uses color_road_FFFFFF for its title; every
        // other row is unselected and uses color_road_00DB77.
        if (Intrinsics.areEqual((Object) level.getCurrentLevel(), (Object) true)) {
          RelativeLayout layout = holder.getLayout();
          if (layout != null) {
            layout.setSelected(true);
          }
          TextView title2 = holder.getTitle();
          if (title2 != null) {
            title2.setTextColor(ContextCompat.getColor(this.context, R.color.color_road_FFFFFF));
          }
          // This runs on every bind of the current row, so it can fire again when that row is
          // rebound or scrolled back into view.
          this.onItemCurrent.invoke(level);
        } else {
          RelativeLayout layout = holder.getLayout();
          if (layout != null) {
            layout.setSelected(false);
          }
          TextView title3 = holder.getTitle();
          if (title3 != null) {
            title3.setTextColor(ContextCompat.getColor(this.context, R.color.color_road_00DB77));
          }
        }
        // The listener is replaced on each bind, so a recycled row reports the level at its new
        // position.
        holder.itemView.setOnClickListener(view -> onLevelClick(this, level, view));
      }
    }
  }

  @Override
  public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_road_map_level, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new LevelViewHolder(view);
  }

  public final void setLevels(List<MainRoadMapData.SwitchLevel> list) {
    // A null argument is stored as an empty list, and the row count becomes 0.
    if (list == null) {
      list = CollectionsKt.emptyList();
    }
    this.levels = list;
  }

  @Override
  public int getItemCount() {
    List<MainRoadMapData.SwitchLevel> list = this.levels;
    if (list == null) {
      return 0;
    }
    return list.size();
  }

  /**
   * Looks up the three child views once per row view. findViewById returns null when an id is
   * missing from the layout, and onBindViewHolder checks each getter for null.
   */
  public static final class LevelViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout layout;
    public final TextView title;
    public final ImageView lockIcon;

    public LevelViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      this.layout = (RelativeLayout) view.findViewById(R.id.rl_road_map_level);
      this.title = (TextView) view.findViewById(R.id.tv_road_mao_level_title);
      this.lockIcon = (ImageView) view.findViewById(R.id.iv_road_mao_level_lock);
    }

    public final ImageView getLockIcon() {
      return this.lockIcon;
    }

    public final RelativeLayout getLayout() {
      return this.layout;
    }

    public final TextView getTitle() {
      return this.title;
    }
  }
}
