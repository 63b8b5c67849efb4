/*
 * Binds SettingModelStone rows to a layout with icon, title, subtitle and a Spinner. Each bind
 * builds a fresh ArrayAdapter from the row's options and selects the stored index with the spinner
 * listener detached. It then reattaches a listener that writes a new choice back into the model
 * before telling the SettingClickListener. Row taps go to the same listener by adapter position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.SettingModelStone;

import java.util.List;

import listeners.SettingClickListener;

/**
 * The settings rows. A row with options shows them in a spinner with its stored choice selected;
 * a tap on a row and a new choice go to the listener.
 */
public final class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingHolder> {
    private final Context context;
    private final List<SettingModelStone> settings;
    private final SettingClickListener listener;

    public SettingAdapter(Context context, List<SettingModelStone> settings, SettingClickListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_stone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SettingModelStone setting = settings.get(position);
        holder.icon.setImageResource(setting.icon);
        holder.title.setText(setting.title);
        holder.subtitle.setText(setting.subtitle);
        holder.options.setVisibility(setting.optionsVisibility);
        // Detaching first keeps the adapter and selection changes below from reaching a listener
        // left over from the row this recycled holder showed before.
        holder.options.setOnItemSelectedListener(null);
        ArrayAdapter<String> options = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, setting.options);
        options.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.options.setAdapter(options);
        // false skips the selection animation.
        holder.options.setSelection(setting.selected, false);
        holder.options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int option, long id) {
                // The spinner can report the selection it already shows, for example once laid
                // out; comparing against the stored index drops that echo, so the listener hears
                // only real changes.
                if (option != setting.selected) {
                    // Storing the choice in the model means the next bind of this row restores it.
                    setting.selected = option;
                    // The adapter position is read at selection time; once the holder has been
                    // removed it can be RecyclerView.NO_POSITION.
                    listener.onSettingOptionSelected(holder.getAdapterPosition(), option);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        holder.itemView.setOnClickListener(view -> listener.onSettingClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    static final class SettingHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView subtitle;
        final Spinner options;

        SettingHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.settingIcon);
            title = itemView.findViewById(R.id.settingTitle);
            subtitle = itemView.findViewById(R.id.settingSubtitle);
            options = itemView.findViewById(R.id.settingOptions);
        }
    }
}
