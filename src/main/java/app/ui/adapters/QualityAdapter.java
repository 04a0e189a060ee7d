/*
 * Lists audio quality choices in a settings sheet, each row with an icon, a check box and an
 * optional premium marker. The quality field selects which stored value counts as current: 66
 * reads the download quality, 67 reads the STREAMING_QUALITY preference (default 96), and any
 * other value selects nothing. Binding writes the match into each QualityItem's selected flag and
 * picks the icon from the premium and locked flags and the value. Taps go to
 * QualityOptionClickListener, which casts this adapter's listener to SettingsListener.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialogs.UserPreferences;
import app.models.QualityItem;
import net.welretro.android.R;
import sheets.SettingsListener;

    public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {
        public final ArrayList<QualityItem> items;
        public final FragmentActivity activity;
        public final UserPreferences settings;
        public final int quality;
        /**
         * The field's type is an empty interface; the constructor only accepts a SettingsListener,
         * which is what QualityOptionClickListener casts it back to.
         */
        public final QualitySelectionListener listener;

        public interface QualitySelectionListener  {

        }
        public QualityAdapter(int quality, ArrayList<QualityItem> items, FragmentActivity a, UserPreferences settings, SettingsListener listener) {
            this.quality = quality;
            this.items = items;
            this.activity = a;
            this.listener = listener;
            this.settings = settings;
        }

        @NonNull
        @Override
        public QualityAdapter.QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quality_item, parent, false);
            return new QualityAdapter.QualityViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull QualityAdapter.QualityViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // This local named quality hides the int field of the same name, so the mode check
            // below has to use this.quality.
            QualityItem quality = items.get(position);
            QualityOptionClickListener clickListener = new QualityOptionClickListener(this, quality);
            holder.parentLayout.setOnClickListener(clickListener);
            // Sets the item's own icon first; the branches below replace it only for the values
            // "96", "160" and "320".
            holder.qualityIcon.setImageResource(quality.iconRes);
            String current_selected_quality;
            if (this.quality == 66) {
                current_selected_quality = settings.getDownloadQuality();
            } else if (this.quality == 67) {
                // The preference is stored as an int and turned into a String to compare with item
                // values; with nothing stored it becomes "96".
                int defValue = Integer.parseInt("96");
                current_selected_quality = String.valueOf(settings.userPrefs.getInt("STREAMING_QUALITY", defValue));
            } else {
                current_selected_quality = null;
            }

            String iQuality = quality.value;
            // Called on the item value, so a null current value just gives false. For example, in
            // mode 66 with stored download quality "160", only the item whose value is "160" is
            // checked.
            if (iQuality.equals(current_selected_quality)) {
                // The flag is written back onto the shared QualityItem, so it holds the result of
                // that item's most recent bind.
                quality.selected = true;
            } else {
                quality.selected = false;
            }

            if (quality.selected) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // Premium items show the premium container and the premium icon. Locked items get the
            // premium icon but keep the container hidden. All other items get the plain icon.
            if (quality.premium) {
                holder.premiumContainer.setVisibility(View.VISIBLE);
                showPremiumBadge(holder, iQuality);
            } else if (quality.locked) {
                holder.premiumContainer.setVisibility(View.GONE);
                showPremiumBadge(holder, iQuality);
            } else {
                holder.premiumContainer.setVisibility(View.GONE);
                // Values outside these three cases leave the icon set from iconRes.
                switch (iQuality) {
                    case "96":
                        holder.qualityIcon.setImageResource(R.drawable.ic_quality_96);
                        break;
                    case "160":
                        holder.qualityIcon.setImageResource(R.drawable.ic_quality_160);
                        break;
                    case "320":
                        holder.qualityIcon.setImageResource(R.drawable.ic_quality_320);
                        break;
                }
            }
        }

        /**
         * Values other than the three listed leave the current icon unchanged.
         */
        public static void showPremiumBadge(QualityAdapter.QualityViewHolder holder, String iQuality) {
            switch (iQuality) {
                case "96":
                    holder.qualityIcon.setImageResource(R.drawable.ic_quality_premium_96);
                    break;
                case "160":
                    holder.qualityIcon.setImageResource(R.drawable.ic_quality_premium_160);
                    break;
                case "320":
                    holder.qualityIcon.setImageResource(R.drawable.ic_quality_premium_320);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The four views are looked up once when the holder is created, and every later bind
         * reuses them.
         */
        public final class QualityViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout premiumContainer;
            public final ImageView qualityIcon;
            public final CheckBox checkBox;
            public final LinearLayout parentLayout;

            public QualityViewHolder(@NonNull View itemView) {
                super(itemView);

                premiumContainer = itemView.findViewById(R.id.ll_premium);
                checkBox = itemView.findViewById(R.id.checkBox);
                parentLayout = itemView.findViewById(R.id.ll_parent);
                qualityIcon = itemView.findViewById(R.id.img_quality);
            }
        }
    }
