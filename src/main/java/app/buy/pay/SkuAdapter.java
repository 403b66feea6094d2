/*
 * RecyclerView adapter for a horizontal row of purchasable items, each card showing a title and
 * the Google Play price. Selection is tracked by adapter position: selectedPosition starts at
 * initialPosition, and a click moves it and remembers the old value in previousPosition. After a
 * click, only the old item is rebound, and the clicked card is highlighted directly. The callback
 * receives the clicked item's SkuDetails. Card width is computed from the screen width on every
 * bind.
 */
package app.buy.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.alvetro.buy.R;
import com.alvetro.buy.bean.BuySkuAllInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.util.common.DensityUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 商品选择
 */
public final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {


    /**
     * 上下文
     */
    @NonNull
    public final Context context;

    /**
     * 初始选中位置
     */
    public final int initialPosition;


    /**
     * 商品信息列表
     */
    @Nullable
    public List<BuySkuAllInfo> skuList;

    /**
     * 当前选中商品
     */
    public int selectedPosition;

    /**
     * 上次选择商品
     */
    public int previousPosition;


    /**
     * Receives the clicked item's googleSku, which may be null.
     */
    @NonNull
    public final Function1<SkuDetails, Unit> itemClickListener;

    public SkuAdapter(
            @NonNull Context context,
            int initialPosition,
            @NonNull Function1<? super SkuDetails, Unit> itemClick) {
        super();
        this.context = context;
        this.initialPosition = initialPosition;
        // The cast only narrows the input type; the function is only ever invoked with a
        // SkuDetails.
        this.itemClickListener = (Function1<SkuDetails, Unit>) itemClick;
        this.selectedPosition = initialPosition;
        // -1 marks that no click has happened yet; the first click overwrites it with the current
        // selection.
        this.previousPosition = -1;
    }


    public final void setSkuList(@Nullable List<BuySkuAllInfo> type){
        // A null list becomes an empty list; this does not notify the adapter, so the caller must
        // refresh the list.
        this.skuList  = type==null ? CollectionsKt.emptyList():type;
    }

    @Override
    public int getItemCount() {
        // Zero items until setSkuList has been called.
        return skuList==null ?0: skuList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (skuList == null) return;
        BuySkuAllInfo info = skuList.get(position);
        // Null entries leave the holder as it was last bound.
        if(info == null) return;



        holder.getTitleView().setText(info.getTitle());
        SkuDetails googleSku = info.getGoogleSku();
        String price = googleSku == null ? null : googleSku.getPrice();
        // Shows an empty string when the item has no Google SKU or no price.
        holder.getPriceView().setText(price == null ? "" : price);

        // 两个商品时平分宽度，否则按 2.14 个商品计算宽度
        int span = DensityUtils.dpToPxInt(16.0F) * 3;
        // Example: widthPixels 1080 at density 3 gives a span of 48 × 3 = 144 and an
        // availableWidth of 936; two items get 468 each, any other count gets 936 / 2.14 ≈ 437.
        int availableWidth = context.getResources().getDisplayMetrics().widthPixels - span;
        Number width = getItemCount() == 2 ? (Number) Integer.valueOf(availableWidth / 2) : Double.valueOf(availableWidth / 2.14);
        // The height of -1 is MATCH_PARENT.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width.intValue(), -1);

        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setSelected(info.isSelect());

        // Applied after isSelect(), so the highlight shown ends up following selectedPosition.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);

        // The lambda captures the holder and the item bound at this moment.
        holder.itemView.setOnClickListener(view->onItemClick(holder,this,info,view));

    }

    /**
     * Item点击事件
     */
    @SensorsDataInstrumented
    private static void onItemClick(SkuViewHolder holder, SkuAdapter adapter, BuySkuAllInfo skuInfo, View it) {

        // The clicked card is highlighted directly, because only the previous item is rebound
        // below.
        holder.itemView.setSelected(true);

        adapter.previousPosition = adapter.selectedPosition;
        // Example: selected 0, click on 2 gives previous 0 and selected 2, and item 0 rebinds
        // unselected; clicking the selected item rebinds it still selected.
        adapter.selectedPosition = holder.getLayoutPosition();

        adapter.itemClickListener.invoke(skuInfo.getGoogleSku());

        // previousPosition was just set from selectedPosition, so it is never the initial -1 here.
        adapter.notifyItemChanged(adapter.previousPosition);

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_pay_price_choose_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026oose_item, parent, false)");

        return new SkuViewHolder(view);

     }


    public static final class SkuViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView priceView;
        @NotNull
        public final TextView titleView;
        @NotNull
        public final TextView getPriceView() {
            return this.priceView;
        }

        @NotNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        public SkuViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // All four ids must exist in the layout, or the null checks throw; the symbol and
            // original-price views are looked up but not kept.
            View child = view.findViewById(R.id.tv_buy_price_choose_symbol);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_buy_price_choose_symbol)");
            TextView symbolView = (TextView)child;
            child = view.findViewById(R.id.tv_buy_price_choose_title_item);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.t\u2026_price_choose_title_item)");
            this.titleView = (TextView)child;
            child = view.findViewById(R.id.tv_buy_now_price);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.tv_buy_now_price)");
            this.priceView = (TextView)child;
            child = view.findViewById(R.id.tv_buy_price_choose_origin_price);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.t\u2026rice_choose_origin_price)");
            TextView originPriceView = (TextView)child;
        }
    }
}
