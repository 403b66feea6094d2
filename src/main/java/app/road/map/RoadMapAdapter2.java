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

import n.m.n_2;
import n.r.b.l_2;
import n.r.c.i_2;

/**
 * Lists the levels a user can switch between. It marks the current level as selected and reports
 * it through onItemCurrent.
 */
public final class RoadMapAdapter2 extends RecyclerView.Adapter<RoadMapAdapter2.LevelViewHolder> {

  public final Context context;
  public List<MainRoadMapData.SwitchLevel> levels;
  public final l_2<MainRoadMapData.SwitchLevel, n.l_2> onItemClick;
  public final l_2<MainRoadMapData.SwitchLevel, n.l_2> onItemCurrent;

  public RoadMapAdapter2(Context context,
      l_2<? super MainRoadMapData.SwitchLevel, n.l_2> itemClick,
      l_2<? super MainRoadMapData.SwitchLevel, n.l_2> itemCurrent) {
    i_2.e(context, "context");
    i_2.e(itemClick, "itemClick");
    i_2.e(itemCurrent, "itemCurrent");
    this.context = context;
    this.onItemClick = (l_2<MainRoadMapData.SwitchLevel, n.l_2>) itemClick;
    this.onItemCurrent = (l_2<MainRoadMapData.SwitchLevel, n.l_2>) itemCurrent;
  }

  /**
   * Forwards the tapped level to onItemClick, then records the click with Sensors analytics.
   */
  @SensorsDataInstrumented
  public static final void onLevelClick(RoadMapAdapter2 adapter,
      MainRoadMapData.SwitchLevel levelInfo, View view) {
    i_2.e(adapter, "this$0");
    i_2.e(levelInfo, "$levelInfo");
    adapter.onItemClick.invoke(levelInfo);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onBindViewHolder(LevelViewHolder holder, int position) {
    i_2.e(holder, "holder");
    List<MainRoadMapData.SwitchLevel> list = this.levels;
    if (list != null) {
      // position must be below the size of this same list, which getItemCount reports.
      MainRoadMapData.SwitchLevel level = list.get(position);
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
        // it. 4 is View.INVISIBLE, which keeps the icon's space, and 0 is View.VISIBLE.
        if (i_2.a(status, "unlocked")) {
          ImageView lockIcon = holder.getLockIcon();
          if (lockIcon != null) {
            lockIcon.setVisibility(4);
          }
        } else {
          ImageView lockIcon2 = holder.getLockIcon();
          if (lockIcon2 != null) {
            lockIcon2.setVisibility(0);
          }
        }
        // Compared against true, so a null or false current flag counts as not current.
        if (i_2.a((Object) level.getCurrentLevel(), (Object) true)) {
          RelativeLayout layout = holder.getLayout();
          if (layout != null) {
            layout.setSelected(true);
          }
          TextView title2 = holder.getTitle();
          if (title2 != null) {
            title2.setTextColor(ContextCompat.getColor(this.context, R.color.color_road_FFFFFF));
          }
          // Runs on every bind of the current row, so scrolling it back into view reports it
          // again.
          this.onItemCurrent.invoke(level);
        } else {
          // Both branches set the selection state and the title colour, because a recycled holder
          // may still show another row's highlight.
          RelativeLayout layout2 = holder.getLayout();
          if (layout2 != null) {
            layout2.setSelected(false);
          }
          TextView title3 = holder.getTitle();
          if (title3 != null) {
            title3.setTextColor(ContextCompat.getColor(this.context, R.color.color_road_00DB77));
          }
        }
        // Set again on each bind so the click carries this row's level and not the level of an
        // earlier row.
        holder.itemView.setOnClickListener(view -> onLevelClick(this, level, view));
      }
    }
  }

  @Override
  public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    i_2.e(parent, "parent");
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_road_map_level, parent, false);
    i_2.d(view, "view");
    return new LevelViewHolder(view);
  }

  /**
   * A null list is stored as an empty list. This only swaps the list and sends no change
   * notification.
   */
  public final void setLevels(List<MainRoadMapData.SwitchLevel> list) {
    if (list == null) {
      list = n_2.i();
    }
    this.levels = list;
  }

  @Override
  public int getItemCount() {
    List<MainRoadMapData.SwitchLevel> list = this.levels;
    // No list yet means zero rows.
    if (list == null) {
      return 0;
    }
    return list.size();
  }

  public static final class LevelViewHolder extends RecyclerView.a0 {
    public final RelativeLayout layout;
    public final TextView title;
    public final ImageView lockIcon;

    public LevelViewHolder(View view) {
      super(view);
      i_2.e(view, "view");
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
