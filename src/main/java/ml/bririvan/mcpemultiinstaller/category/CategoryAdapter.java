/*
 * Shows a list of CategoryInfo entries as cards in a RecyclerView, and a tapped card opens
 * InsideCategory. onCreateViewHolder inflates cv_category into a CategoryViewHolder.
 * onBindViewHolder fills the card's name, image resource and optional text color from items at
 * that position. The constructor's list is held as is and read on every count and bind, so a
 * change to it must be followed by a notify call on the adapter.
 */
package ml.bririvan.mcpemultiinstaller.category;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import bririvan.ml.mcpemultiinstaller.R;

import ml.bririvan.mcpemultiinstaller.InsideCategory;
import ml.bririvan.mcpemultiinstaller.MainActivity;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * This holds a reference to the constructor's list, and its size is the number of cards.
     */
    List<CategoryInfo> items;

    public CategoryAdapter(List<CategoryInfo>categoryItems){
        items = categoryItems;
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
        // The cast holds because inflateViewHolder always returns a CategoryViewHolder, and
        // getItemViewType is not overridden.
        bindCategory((CategoryViewHolder)viewHolder,i);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView  nameView;
        ImageView imageView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, so binding a recycled card does not
            // search the layout again.
            cardView   = itemView.findViewById(R.id.cv);
            nameView    = itemView.findViewById(R.id.name);
            imageView  = itemView.findViewById(R.id.image);
        }
    }

    public CategoryViewHolder inflateViewHolder(ViewGroup viewGroup,int viewType){
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // that cv_category's layout params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cv_category, viewGroup,false);
        return new CategoryViewHolder(v);
    }

    public void bindCategory(final CategoryViewHolder categoryViewHolder,final int position){
        categoryViewHolder.nameView.setText(items.get(position).name);
        categoryViewHolder.imageView.setImageResource(items.get(position).imageRes);
        // A value of -1 keeps the layout's own text color; any other value is applied as a color
        // int.
        if (items.get(position).textColor != -1)
            categoryViewHolder.nameView.setTextColor(items.get(position).textColor);

        // The listener keeps the position given at bind time and reads items again on each click,
        // so the extras come from whatever entry is at that index when the card is tapped.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), InsideCategory.class);
                // The extras keyed CategoryLink and CategoryName carry the tapped category's link
                // and name to InsideCategory.
                intent.putExtra("CategoryLink",items.get(position).link);
                intent.putExtra("CategoryName",items.get(position).name);
                // Started through MainActivity.interstitialHelper with MainActivity's instance
                // rather than the card's own context.
                MainActivity.interstitialHelper.showAndStart(MainActivity.getInstance(),intent);
            }
        });
    }


}
