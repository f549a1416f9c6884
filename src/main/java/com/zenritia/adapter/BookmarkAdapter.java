/*
 * Shows a list of bookmarks in a RecyclerView and sends row actions back to MainActivity.
 * onBindViewHolder copies a BookmarkModel into a recycled holder, hides its edit controls and
 * picks either a built-in icon or a favicon download. A long press on a row shows the edit and
 * delete icons. Any click then opens the editor, deletes the bookmark or loads its URL, and hides
 * the icons again.
 */
package com.zenritia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.activity.AddBookmarkActivity;
import com.zenritia.activity.MainActivity;
import com.zenritia.model.BookmarkModel;
import com.zenritia.util.UtilImage;
import com.zenritia.util.Utils;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.MyViewHolder> {

    /**
     * Inner, not static, so its click handlers can reach the adapter's activity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public BookmarkModel bookmarkModel;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.pbLoading)
        ProgressBar pbLoading;

        public MyViewHolder(View view) {
            super(view);
            // Binding must run before the listeners are set, because the view fields are null
            // until then.
            ButterKnife.bind(this, view);
            ivEdit.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            showEdit(false);
        }

        public void showEdit(boolean isShow) {
            // INVISIBLE rather than GONE keeps the row's layout the same size whether the icons
            // show or not.
            ivEdit.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            ivDelete.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (view == ivEdit) {
                activity.startActivity(AddBookmarkActivity.createIntent(activity, bookmarkModel));
            } else if (view == ivDelete) {
                activity.deleteItemBookmark(bookmarkModel);
            } else {
                activity.loadUrl(bookmarkModel.getUrl());
            }
            // Every click path, including opening the URL, puts the row back into its normal
            // state.
            showEdit(false);
        }

        @Override
        public boolean onLongClick(View view) {
            showEdit(true);
            // Returning true consumes the long press, so the row's plain click handler does not
            // also fire.
            return true;
        }
    }

    private final MainActivity activity;
    private List<BookmarkModel> bookmarkModels;

    public BookmarkAdapter(MainActivity activity, List<BookmarkModel> bookmarkList) {
        this.activity = activity;
        this.bookmarkModels = bookmarkList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bookmark, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BookmarkModel bookmarkModel = bookmarkModels.get(position);
        holder.bookmarkModel = bookmarkModel;
        // Holders are recycled, so a row whose edit icons were showing must be reset before it
        // shows another bookmark.
        holder.showEdit(false);
        holder.tvName.setText(bookmarkModel.getName());

        // Check bookmark url default
        int idIcon = Utils.getIconDefault(bookmarkModel.getUrl());
        String mIcon = Utils.checkLinkString(Utils.getHost(bookmarkModel.getUrl()))
                + "/favicon.ico";

        // -1 means no built-in icon matched the URL. The favicon is then fetched from the host
        // root, for example the checked host followed by "/favicon.ico", while pbLoading is handed
        // over for loading progress.
        if (idIcon == -1) {
            UtilImage.showImage(activity, holder.ivIcon, holder.pbLoading, mIcon);
        } else {
            holder.ivIcon.setImageResource(idIcon);
        }
    }

    @Override
    public int getItemCount() {
        return this.bookmarkModels.size();
    }

}
