/*
 * Lists a customer's cars, each row with a model image, the manufacturer and model name, a colour
 * bar and the licence plate, plus an icon when the car is marked as the user's own. The
 * constructor reads once from the configuration manager whether the colour field and the plate are
 * hidden, and every bound row follows those flags. The two service locators are kept for loading
 * the model image in onBindViewHolder. Items live in a private list filled by setItems and add;
 * destroy empties and drops it, so it must be the last call.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.enums.CarColor;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerCarItemCellAdapter extends RecyclerView.Adapter<CustomerCarItemCellAdapter.ViewHolder> {

    //region Fields
    private SystemServiceLocator systemServiceLocator;
    private AndroidDriverApplicationServiceLocator applicationServiceLocator;

    private List<CustomerCarDto> carDtos = new ArrayList<>();
    /**
     * Copied from configuration at construction, so a later configuration change does not affect
     * an existing adapter.
     */
    private boolean isHideVehicleColor;
    private boolean isHideVehicleLicensePlate;
    //endregion

    //region Constructor

    public CustomerCarItemCellAdapter(SystemServiceLocator systemServiceLocator, AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        this.systemServiceLocator = systemServiceLocator;
        this.applicationServiceLocator = applicationServiceLocator;
        // applicationServiceLocator must not be null, because its configuration manager is read
        // right away.
        this.isHideVehicleColor = applicationServiceLocator.getConfigurationManager().isHideVehicleColorField();
        this.isHideVehicleLicensePlate = applicationServiceLocator.getConfigurationManager().isHideVehicleLicensePlateField();
    }

    /**
     * Maps a CarColor to a packed ARGB int for the colour bar; a null colour is treated as
     * NOT_SPECIFIED.
     */
    private int getCarColor(CarColor color){
        CarColor carColor = color;
        if (carColor == null) {
            carColor = CarColor.NOT_SPECIFIED;
        }

        int barColour;

        switch (carColor) {
            // default sits on the OTHER case, so any constant not listed below gets the same value
            // as OTHER, and SILVER maps to that same value too.
            default:
            case OTHER:
                barColour = Color.parseColor("#d6d6d6");
                break;
            case NOT_SPECIFIED:
                barColour = Color.parseColor("#cccccc");
                break;
            case RED:
                barColour = Color.parseColor("#FF0000");
                break;
            case GREEN:
                barColour = Color.parseColor("#00c605");
                break;
            case BLUE:
                barColour = Color.parseColor("#0015FF");
                break;
            case SILVER:
                barColour = Color.parseColor("#d6d6d6");
                break;
            case WHITE:
                barColour = Color.parseColor("#ffffff");
                break;
            case BLACK:
                barColour = Color.parseColor("#000000");
                break;
            case BROWN:
                barColour = Color.parseColor("#c7883e");
                break;
            case ORANGE:
                barColour = Color.parseColor("#FF9D00");
                break;
            case TAN:
                barColour = Color.parseColor("#E8CD33");
                break;
            case PURPLE:
                barColour = Color.parseColor("#FF00FB");
                break;
            case TURQUOISE:
                barColour = Color.parseColor("#00FFFF");
                break;
            case YELLOW:
                barColour = Color.parseColor("#fffb09");
                break;
        }

        return barColour;
    }

    //endregion

    //region UI Members Methods
    public void destroy() {
        carDtos.clear();
        carDtos = null;
    }

    @Nullable
    public CustomerCarDto getItemByPosition(int position) {
        CustomerCarDto result = null;

        // Positions outside the list give null rather than an exception.
        if (position >= 0 && position < carDtos.size()) {
            result = carDtos.get(position);
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return carDtos.size();
    }

    /**
     * Replaces the contents with a copy of list and rebinds all rows; list must not be null.
     */
    public void setItems(List<CustomerCarDto> list) {
        carDtos.clear();
        carDtos.addAll(list);
        notifyDataSetChanged();
    }
    //endregion

    //region ListAdapter Methods
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CustomerCarDto customerCarDto = carDtos.get(position);
        View view = viewHolder.itemView;

        // The model picture URI goes to AndroidDriverImageFactory with both service locators,
        // which loads it into vehicleImage.
        String vehicleImageUrl =  customerCarDto.getCarModelPicUri();
        ImageView vehicleImage = (ImageView) view.findViewById(R.id.customer_car_item_cell_car_image);

        ImageView iconIsMine = (ImageView) view.findViewById(R.id.customer_car_item_cell_icon_is_mine);
        TextView nameText = (TextView) view.findViewById(R.id.customer_car_item_cell_name);
        View colorView = view.findViewById(R.id.customer_car_item_cell_color);
        View colorField = view.findViewById(R.id.customer_car_item_cell_color_field);
        TextView licensePlate = (TextView) view.findViewById(R.id.customer_car_item_cell_license_plate);

        //Set image view
        AndroidDriverImageFactory.loadCarModelImage(view.getContext(), systemServiceLocator, applicationServiceLocator, vehicleImageUrl, vehicleImage);
        //Set field values
        nameText.setText(customerCarDto.getCarModelManufacturerName() + " " + customerCarDto.getCarModelName());

        // The colour is applied whether or not the field is shown.
        colorField.setVisibility(isHideVehicleColor? View.GONE : View.VISIBLE);
        colorView.setBackgroundColor(this.getCarColor(customerCarDto.getCarColor()));
        colorView.invalidate();
        // The own-car icon shows only when ObjUtil.isTrue accepts isMine; any other value hides
        // it, which also resets a recycled row.
        iconIsMine.setVisibility(ObjUtil.isTrue(customerCarDto.isMine()) ? View.VISIBLE : View.GONE);

        // The plate text is set even while the field is hidden.
        licensePlate.setVisibility(isHideVehicleLicensePlate? View.GONE : View.VISIBLE);
        licensePlate.setText(customerCarDto.getLicensePlateNumber());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.customer_car_item_cell, viewGroup, false);

        return new CustomerCarItemCellAdapter.ViewHolder(view);
    }
    //endregion

    //region List Methods
    public boolean add(CustomerCarDto customerCarDto) {
        // Rejects a car already in the list by equals and returns false; otherwise it appends and
        // returns true, without notifying the RecyclerView.
        return !carDtos.contains(customerCarDto) && carDtos.add(customerCarDto);
    }
    //endregion

    //region Local Classes
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        //region Constructor
        public ViewHolder(View view) {
            super(view);
        }
        //endregion

    }
    //endregion

}
