/*
 * RecyclerView adapter that shows one row per item in the model's sura index and reports clicks by
 * position to a function supplied by the caller. onCreateViewHolder inflates a row binding.
 * bindItem fills that binding from the AyaReference at the given position, looks up the sura name
 * by its number and shows the title and the sura:aya reference. A fixed language value decides
 * font and label handling; with "oromo", only the branch that hides the label runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquranoromo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuraListAdapter extends RecyclerView.Adapter {
    /**
     * Receives the position of the clicked row.
     */
    public final Function1<Integer, Unit> itemClickListener;
    /**
     * Source of both the row list and the number-to-sura lookup.
     */
    public final QuranData model;

    public final static class SuraViewHolder extends RecyclerView.ViewHolder {
        public final SuraItemBinding binding;

        public SuraViewHolder(SuraItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SuraItemBinding getBinding() {
            return this.binding;
        }

        @Override
        public String toString() {
            // Adds the row's title text to the default description.
            return super.toString() + " " + this.binding.titleText.getText();
        }
    }

    public SuraListAdapter(QuranData quranData, Function1<Integer, Unit> onItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(quranData, "quranData");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.model = quranData;
        this.itemClickListener = onItemClicked;
    }

    /**
     * Static bridge called by the row's click lambda. It passes the position captured at bind
     * time.
     */
    public static final void onItemClick(SuraListAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.itemClickListener.invoke(position);
    }

    public void bindItem(SuraViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Compared by reference below. With "oromo", neither script branch matches, so only the
        // label is hidden.
        final String language = "oromo";
        // position indexes the same list whose size getItemCount reports.
        AyaReference item = (AyaReference) this.model.getSuraIndex().getItems().get(position);
        Context context = holder.itemView.getContext();
        holder.getBinding().titleText.setText(item.getTitle());
        if (language == "amharic") {
            SuraItemBinding binding = holder.getBinding();
            // The amharic case shows the extra label and gives the same bundled font to all six
            // text views.
            binding.amharicLabelText.setVisibility(View.VISIBLE);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.abyssinicasil);
            binding.nameText.setTypeface(typeface);
            binding.suraNameText.setTypeface(typeface);
            binding.detailText.setTypeface(typeface);
            binding.amharicLabelText.setTypeface(typeface);
            binding.ayahText.setTypeface(typeface);
            binding.juzText.setTypeface(typeface);
            binding.amharicLabelText.setText(context.getResources().getString(R.string.sura_amharic));

        } else if (language == "tigrinya") {
            SuraItemBinding binding = holder.getBinding();
            // Uses the same font as amharic, but the label stays hidden.
            binding.amharicLabelText.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.abyssinicasil);
            binding.nameText.setTypeface(typeface);
            binding.suraNameText.setTypeface(typeface);
            binding.detailText.setTypeface(typeface);
            binding.amharicLabelText.setTypeface(typeface);
            binding.ayahText.setTypeface(typeface);
            binding.juzText.setTypeface(typeface);
        } else {
            holder.getBinding().amharicLabelText.setVisibility(View.GONE);
        }

        holder.getBinding().nameText.setText(item.getTitle());
        holder.getBinding().ayahText.setText(context.getResources().getString(R.string.ayah));
        holder.getBinding().juzText.setText(context.getResources().getString(R.string.juz));
        String suraNo = item.getSuraNo();
        Intrinsics.checkNotNullExpressionValue(suraNo, "item.suraNo");

        // Throws NumberFormatException if suraNo is not numeric. The parsed value is the key for
        // getByNumber.
        int suraInt = Integer.parseInt(suraNo);
        TextView suraNameView = holder.getBinding().suraNameText;
        Sura suraEntry = this.model.getSuraIndex().getByNumber().get(suraInt);
        // For example, suraNo "2" with no entry gives null here, and the text below becomes
        // TextFormat.format("2").
        String suraName = suraEntry != null ? suraEntry.getName() : null;
        // Fall back to the sura number when no name is known
        suraNameView.setText(TextFormat.format(suraName == null ? String.valueOf(suraInt) : suraName));
        // For example, suraNo "2" and ayaNo "255" show "2:255".
        holder.getBinding().ayahText.setText(item.getSuraNo() + ":" + item.getAyaNo());

        // Each bind sets a new listener, which replaces the one left from the row's previous item
        // and captures this bind's position.
        holder.itemView.setOnClickListener((v) -> SuraListAdapter.onItemClick(SuraListAdapter.this, position, v));
    }

    @Override
    public SuraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        SuraItemBinding binding = SuraItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new SuraViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count is read from the item list at call time, so the adapter must be notified after
        // the list changes.
        return this.model.getSuraIndex().getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SuraViewHolder.
        bindItem((SuraViewHolder) viewHolder, position);
    }
}
