/*
 * Shows a summary screen with header fields, a row of selectable category views, a list and two
 * arc charts for the selected entry. onCreateView inflates the layout, wires the list and grey
 * chart tracks, then creates the LoadingDialog presenter for this view. showResponse rebuilds the
 * rows, binds the header text and shows the first entry. Tapping a row moves the highlight and
 * forwards its entry to the presenter. showDetails fills the list and the detail text and animates
 * both charts.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.Iterator;

public class SummaryFragment extends BaseFragment implements ClaimDetailsView {

   /**
    * Built after the views with this fragment as its view; row click listeners forward entries to
    * it.
    */
   public LoadingDialog presenter;
   public DecoView firstChart;
   public DecoView secondChart;
   public LayoutInflater layoutInflater;
   public LinearLayout summaryContainer;
   public View rootView;
   /**
    * The highlighted row; populateItems sets it to the first row it adds, so it exists before any
    * row can be clicked.
    */
   public View selectedView;
   public RecyclerView recyclerView;
   public SummaryAdapter adapter;

    public static BaseFragment newInstance(String screenTitle) {
        return new SummaryFragment(screenTitle);
    }

    public SummaryFragment(String screenTitle) {
    }

    public SummaryFragment() {
    }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.layoutInflater = inflater;
      this.rootView = inflater.inflate(R.layout.fragment_summary, null);
      // Needs rootView to be assigned first, since every lookup goes through it.
      this.initViews();
      this.presenter = new LoadingDialog(this);
      return this.rootView;
   }

   @Override
   public void showResponse(EntryQueue response) {
      this.populateItems(response);
      this.bindSummary(response);
   }

   public final void initViews() {
      this.summaryContainer = this.rootView.findViewById(R.id.summary_container);
      this.recyclerView = this.rootView.findViewById(R.id.lv_week_list);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.adapter = new SummaryAdapter(this.getActivity());
      this.recyclerView.setAdapter(this.adapter);
      this.initFirstChart();
      this.initSecondChart();
   }

   public final void populateItems(EntryQueue response) {
      // Old rows are dropped, so each response replaces the row set rather than appending to it.
      this.summaryContainer.removeAllViews();
      Iterator iterator = response.entries.iterator();

      while(iterator.hasNext()) {
         EntryQueue.Record detail = (EntryQueue.Record)iterator.next();
         View view = this.createItemView(detail);
         // Only the first row added after the clear is marked selected.
         if (this.summaryContainer.getChildCount() == 0) {
            view.setSelected(true);
            this.selectedView = view;
         }

         this.summaryContainer.addView(view);
      }

      // Entry 0 matches the row that was marked selected above.
      this.selectFirstItem(response);
   }

   public final void bindSummary(EntryQueue response) {
      // If one header binding fails, the trace is printed and the remaining header fields are not
      // set.
      try {
         this.setText2(R.id.department_name, response.getName());
         this.setText2(R.id.role, response.getSecondWord());
         this.setText2(R.id.year_1, response.getFirstWord());
         // label_claims_count is a format string filled with response.getText().
         this.setText2(R.id.claims_count, String.format(this.getResources().getString(R.string.label_claims_count), response.getText()));
         this.setText2(R.id.calendar_2, AppUtils.formatNumber(response.getStartY()));
         this.setText2(R.id.calendar_1, AppUtils.formatNumber(response.getStartX()));
      } catch (Exception exception) {
         exception.printStackTrace();
      }

   }

   public final void selectFirstItem(EntryQueue response) {
      // A null or empty response leaves the list, the detail text and the charts as they were.
      if (response != null && response.entries.size() > 0) {
         this.showDetails(response.entries.get(0));
      }

   }

   @Override
   public void showDetails(EntryQueue.Record detail) {
      this.adapter.setItems(detail.items);
      this.bindItemDetails(detail);
      this.animateItem(detail);
   }

   public final void initFirstChart() {
      this.firstChart = this.rootView.findViewById(R.id.theft_chart);
      this.setupChart(this.firstChart);
   }

   public final void initSecondChart() {
      this.secondChart = this.rootView.findViewById(R.id.received_chart);
      this.setupChart(this.secondChart);
   }

   public final View createItemView(final EntryQueue.Record detail) {
      View itemView = this.layoutInflater.inflate(R.layout.item_claim, null);
      TextView categoryText = itemView.findViewById(R.id.claim_category);
      categoryText.setText(detail.getPrefix());
      this.setItemClickListener(itemView, detail);
      return itemView;
   }

   public final void setItemClickListener(View itemView, final EntryQueue.Record detail) {
      itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The previous row is cleared before the tapped one is marked, so one row stays
            // highlighted.
            SummaryFragment.this.selectedView.setSelected(false);
            v.setSelected(true);
            SummaryFragment.this.selectedView = v;
            SummaryFragment.this.presenter.forwardResult(detail);
         }
      });
   }

   public final void bindItemDetails(EntryQueue.Record detail) {
      this.setText2(R.id.header_text, String.format(this.getResources().getString(R.string.label_claim_details), detail.getPrefix()));
      this.setText2(R.id.lowest_pay_value, AppUtils.formatNumber(detail.getTotalLastY()));
   }

   /**
    * Looks the view up under rootView on every call; an id missing from the layout gives a null
    * TextView, and setText then throws.
    */
   public final void setText2(int id, String text) {
      TextView textView = this.rootView.findViewById(id);
      textView.setText(text);
   }

   public final void setupChart(DecoView chart) {
      // The grey track has the range 0 to 100 with an initial value of 100, so it is drawn full
      // behind the coloured arc.
      SeriesItem.Builder builder = new SeriesItem.Builder(Color.parseColor("#bdbdbd"));
      builder.setLineWidth(2.5F);
      builder.setRange(0.0F, 100.0F, 100.0F);
      SeriesItem series = builder.build();
      chart.addSeries(series);
   }

   public final void animateItem(EntryQueue.Record detail) {
      // Both charts use getTotalLastY as their maximum; the first runs to getTotalHeight and the
      // second to getTotalWidth.
      this.animateChart(this.firstChart, detail.getTotalLastY(), detail.getTotalHeight(), R.id.theft_value, "#007ad8");
      this.animateChart(this.secondChart, detail.getTotalLastY(), detail.getTotalWidth(), R.id.received_value, "#dc3b8a");
   }

   public final void animateChart(final DecoView chart, float max, float percentage, final int textViewId, String colorStr) {
      // Clearing first keeps repeated selections from stacking arcs on one chart.
      chart.deleteAll();
      // With a maximum of zero or less, nothing is added and the value text keeps its last number.
      if (max <= 0.0F) {
         return;
      }
      SeriesItem.Builder seriesItem1 = new SeriesItem.Builder(Color.parseColor(colorStr));
      // Starts at 0, so the event below animates the arc up from empty.
      seriesItem1.setRange(0.0F, max, 0.0F);
      SeriesItem series1 = seriesItem1.build();
      int backIndex = chart.addSeries(series1);
      series1.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
         @Override
         public void onSeriesItemAnimationProgress(float currentPosition, float currentVal) {
            // Each animation step writes the current value, so the number counts up with the arc.
            TextView textView = SummaryFragment.this.rootView.findViewById(textViewId);
            textView.setText(AppUtils.formatNumber(currentVal));
         }

         @Override
         public void onSeriesItemDisplayProgress(float currentPosition) {
         }
      });
      // The target is on the 0 to max scale: with max 200 and a target of 50, the arc stops at a
      // quarter and the text ends at 50.
      DecoEvent.Builder event = new DecoEvent.Builder(percentage);
      // Aims the event at the series just added, by the index addSeries returned.
      event.setIndex(backIndex);
      event.setDuration(1000L);
      chart.addEvent(event.build());

   }

   @Override
   public boolean allowsBack() {
      return true;
   }

   @Override
   public String getScreenTitle() {
      return this.getString(R.string.title_summary_details);
   }

}
