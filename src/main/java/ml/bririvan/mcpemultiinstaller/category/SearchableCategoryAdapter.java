/*
 * Shows CategoryItem cards in a RecyclerView, narrows them by a text query and acts on a tapped
 * card. Binding loads each image URL with Picasso, and a tap either starts a DownloadTask on the
 * item's link or passes the link to ModInstaller.install when the item is local. getFilter returns
 * a new Filter: performFiltering builds the matching list from the query, and publishResults makes
 * that list the shown one and redraws.
 */
package ml.bririvan.mcpemultiinstaller.category;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import bririvan.ml.mcpemultiinstaller.R;

import ml.bririvan.mcpemultiinstaller.DownloadTask;
import ml.bririvan.mcpemultiinstaller.MainActivity;
import ml.bririvan.mcpemultiinstaller.ModInstaller;

/**
 * getItemCount and binding always read items. publishResults swaps the filtered list into items,
 * so the cards shown are the last filter result. Filtering always searches allItems.
 */
public class SearchableCategoryAdapter extends RecyclerView.Adapter implements Filterable{

    List<CategoryItem> items = new ArrayList<>();
    List<CategoryItem> filteredItems = new ArrayList<>();
    List<CategoryItem> pendingItems = new ArrayList<>();
    /**
     * This is not reassigned after the constructor, so a wider query after a narrow one brings
     * back cards that the earlier result dropped.
     */
    List<CategoryItem> allItems;

    public SearchableCategoryAdapter(List<CategoryItem> categoryItems){
        // Both fields start as the same list object, so until a filter publishes, the shown cards
        // and the search pool are one list.
        items = categoryItems;
        allItems = categoryItems;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because inflateViewHolder always returns a SearchableViewHolder, and
        // there is only the default view type.
        bindHolder((SearchableCategoryAdapter.SearchableViewHolder)viewHolder,i);
    }

    public static class SearchableViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView  nameView;
        ImageView imageView;

        SearchableViewHolder(View itemView) {
            super(itemView);
            cardView   = itemView.findViewById(R.id.cv);
            nameView    = itemView.findViewById(R.id.name);
            imageView  = itemView.findViewById(R.id.image);
        }
    }

    public SearchableCategoryAdapter.SearchableViewHolder inflateViewHolder(ViewGroup viewGroup,int viewType){
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cv_category, viewGroup,false);
        return new SearchableCategoryAdapter.SearchableViewHolder(v);
    }

    public void bindHolder(final SearchableCategoryAdapter.SearchableViewHolder holder, final int position){
        holder.nameView.setText(items.get(position).name);
        if (items.get(position).getTextColor() != -1)
            holder.nameView.setTextColor(items.get(position).getTextColor());

        // Circular images use centerInside, so the whole picture fits inside the view; others use
        // centerCrop, which fills the view and trims the edges. fit() needs the view's measured
        // size, so Picasso waits for layout before it loads.
        if (items.get(position).circular) {
            Picasso.with(holder.imageView.getContext())
                    .load(items.get(position).getImageUrl())
                    .fit()
                    .centerInside()
                    .into(holder.imageView);
        }
        else {
            Picasso.with(holder.imageView.getContext())
                    .load(items.get(position).getImageUrl())
                    .fit()
                    .centerCrop()
                    .into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("setOnClick", "clickedCard");
                // Local items are installed from their link at once, using MainActivity's
                // instance. Other items go to DownloadTask, which gets the link and the card's
                // context as its two arguments.
                if (!items.get(position).local)
                    new DownloadTask().execute(items.get(position).link,holder.imageView.getContext());
                else
                    ModInstaller.install(items.get(position).link, MainActivity.getInstance());
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String inputStr = charSequence.toString();
                // An empty query brings back all items.
                filteredItems = allItems;
                if(inputStr!=null && !inputStr.equals("")){
                    filteredItems = new ArrayList<>();

                    // match on name (case-insensitive) or on tags
                    for(CategoryItem node: allItems){
                        // The name match lowercases both sides, so the query "Map" matches the
                        // name "Cool maps". The tag match uses the raw query and is
                        // case-sensitive, so "Map" does not match the tag "maps". An item that
                        // matches both is added once, because each node is tested once.
                        if(node.getName().toLowerCase().contains(inputStr.toLowerCase()) || node.tags.contains(charSequence))
                            filteredItems.add(node);
                    }
                }
                // Only values is set; publishResults reads nothing else from the results.
                FilterResults results  = new FilterResults();
                results.values = filteredItems;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if(filterResults.values != null){
                    // items itself is replaced; the next performFiltering still searches allItems.
                    items = (ArrayList<CategoryItem>) filterResults.values;
                }
                // This runs even when values is null, and it redraws every card from the current
                // items.
                notifyDataSetChanged();
            }
        };
    }
}
