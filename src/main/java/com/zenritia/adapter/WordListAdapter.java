/*
 * Displays a list of WordModel entries and forwards taps on each row to WordListActivity.
 * onBindViewHolder writes a word's text, meaning, favorite, known and speak states into a recycled
 * holder and records the row position. The holder's single click handler sends that model and
 * position to one activity method, chosen by which view was tapped. updateData swaps in a new list
 * for later binds.
 */
package com.zenritia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.activity.WordListActivity;
import com.zenritia.model.WordModel;
import com.zenritia.util.Utils;

import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.MyViewHolder> {

    /**
     * Inner class, so the click handler reaches the adapter's activity field directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public WordModel wordModel;
        /**
         * Adapter position saved at the last bind and passed to every activity callback.
         */
        public int index;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.llWordList)
        LinearLayout llWordList;
        @BindView(R.id.tvMean)
        TextView tvMean;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivFavorite)
        ImageView ivFavorite;
        @BindView(R.id.ivSpeak)
        ImageView ivSpeak;
        @BindView(R.id.ivOpen)
        ImageView ivOpen;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivFavorite.setOnClickListener(this);
            ivStatus.setOnClickListener(this);
            ivSpeak.setOnClickListener(this);
            ivOpen.setOnClickListener(this);
            llWordList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by view id. A click from a view with none of these ids does nothing.
            switch (v.getId()) {
                case R.id.ivStatus:
                    activity.callStatus(wordModel, index);
                    break;
                case R.id.ivSpeak:
                    activity.callSpeak(wordModel, index);
                    break;
                case R.id.ivFavorite:
                    activity.callFavorite(wordModel, index);
                    break;
                case R.id.llWordList:
                    activity.callLayoutSelect(wordModel, index);
                    break;
                case R.id.ivOpen:
                    activity.callOpen(wordModel, index);
                    break;
            }
        }
    }

    private final String TAG = WordListAdapter.class.getSimpleName();
    private final WordListActivity activity;
    private List<WordModel> wordModels;

    public WordListAdapter(WordListActivity activity, List<WordModel> dictionary, int index) {
        this.activity = activity;
        this.wordModels = dictionary;
        this.indexSegment = index;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_work_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        WordModel wordModel = wordModels.get(position);
        // Makes the row visible again on every bind, so a recycled holder never keeps an earlier
        // visibility.
        holder.llWordList.setVisibility(View.VISIBLE);

        holder.wordModel = wordModel;
        holder.index = position;

        // The pronunciation is added in brackets only when it is not empty. For example, word
        // "abc" with pronunciation "xy" shows "abc [xy]", and with an empty pronunciation shows
        // "abc".
        holder.tvName.setText(wordModel.getWord() + (Utils.isEmpty(wordModel.getPronounce()) ? ""
                : " [" + wordModel.getPronounce() + "]"));
        holder.tvMean.setText(wordModel.getMeaning());
        holder.ivFavorite.setSelected(wordModel.isBookmark());
        // A know value of "0" or "1", in any case, shows the unknown icon. Any other value shows
        // the known icon.
        holder.ivStatus.setImageResource((wordModel.getKnow().equalsIgnoreCase("1") ||
                wordModel.getKnow().equalsIgnoreCase("0")) ? R.drawable.ic_unknown : R.drawable.ic_known);
        // Speak state 2 takes priority over selection. With neither, resource 0 removes the
        // background, so a recycled row keeps no old highlight.
        holder.llWordList.setBackgroundResource((wordModel.getSpeak() == 2) ? R.color.colorBackgroundWordListSpeak
                : (wordModel.isSelect() ? R.color.colorBackgroundWordListSelected : 0));
        // Any nonzero speak state marks the speaker icon as selected, not just state 2.
        holder.ivSpeak.setSelected(wordModel.getSpeak() != 0);
    }

    @Override
    public int getItemCount() {
        return wordModels.size();
    }

    public void updateData(List<WordModel> wordModels, int indexSegment) {
        // Only the list reference changes, so the RecyclerView redraws rows only after the caller
        // issues a notify call.
        this.wordModels = wordModels;
        this.indexSegment = indexSegment;
    }

    public List<WordModel> getWordModels() {
        // Returns the list object the adapter itself reads, not a copy.
        return wordModels;
    }

    private int indexSegment = 1;
}
