/*
 * Lists customer details as rows with a profile picture, a last-comma-first name, the e-mail
 * address and a localized member role. onBindViewHolder looks up the role text by resource name.
 * When the customer has a profile picture, it builds the picture's URL from the API server and
 * loads it with Picasso. Both service locators come from setters rather than a constructor. They
 * must be set before any row with a picture is bound, since only that path uses them.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.core.model.api.enums.MemberRole;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomerDetailItemCellAdapter extends RecyclerView.Adapter<CustomerDetailItemCellAdapter.ViewHolder> {

    //region Fields
    private AndroidSystemServiceLocator systemServiceLocator;
    private AndroidDriverApplicationServiceLocator applicationServiceLocator;

    private List<CustomerDetailDto> customerDetailDtos = new ArrayList<>();
    //endregion

    //region UI Members Methods
    public void destroy() {
        // Must be the last call, since every other method reads the list.
        customerDetailDtos.clear();
        customerDetailDtos = null;
    }

    @Nullable
    public CustomerDetailDto getItemByPosition(int position) {
        CustomerDetailDto result = null;

        // Positions outside the list give null rather than an exception.
        if (position >= 0 && position < customerDetailDtos.size()) {
            result = customerDetailDtos.get(position);
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return customerDetailDtos.size();
    }

    /**
     * Replaces the contents with a copy of list and rebinds all rows; list must not be null.
     */
    public void setItems(Collection<CustomerDetailDto> list) {
        customerDetailDtos.clear();
        customerDetailDtos.addAll(list);
        notifyDataSetChanged();
    }
    //endregion

    //region ListAdapter Methods
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CustomerDetailDto customerDetailDto = customerDetailDtos.get(position);
        View view = viewHolder.itemView;
        Resources resources = view.getResources();

        MemberRole memberRole = customerDetailDto.getMemberRole();

        String role;
        if (memberRole != null) {
            // The string resource is found by name, member_role_ followed by the role's string
            // form, so each role needs a matching resource. getIdentifier returns 0 when none
            // exists, and getString(0) then throws Resources.NotFoundException.
            int roleResId = resources.getIdentifier(String.format("member_role_%s", memberRole), "string", view.getContext().getPackageName());
            role = resources.getString(roleResId);
        } else {
            // A null role falls back to the member_role_NONE string.
            role = view.getResources().getString(R.string.member_role_NONE);
        }

        ImageView profileImage = (ImageView) view.findViewById(R.id.customer_detail_item_cell_profile);
        TextView name = (TextView) view.findViewById(R.id.customer_detail_item_cell_name);
        TextView memberRoleText = (TextView) view.findViewById(R.id.customer_detail_item_cell_member_role);
        TextView email = (TextView) view.findViewById(R.id.customer_detail_item_cell_email);

        memberRoleText.setText(role);
        // Shown as last name, comma, first name; string concatenation prints a null part as null.
        name.setText(customerDetailDto.getLastName() + ", " + customerDetailDto.getFirstName());
        email.setText(customerDetailDto.getEmail());

        String profilePicture = customerDetailDto.getProfilePicture();
        // A null or empty picture name falls back to the bundled contact image.
        if (profilePicture != null && profilePicture.length() > 0) {
            // The URL joins the API server base URL, the member id, the customer id and the
            // picture name, in that order.
            String profilePictureUrl = String.format("%s/apiServer/secured/customer/profile-picture/image/%d/%d/%s",
                systemServiceLocator.getApiService().getApiServerUrl(),
                customerDetailDto.getMemberId(),
                customerDetailDto.getId(),
                customerDetailDto.getProfilePicture());

            // fit() scales the image to profileImage's size, and the contact image stands in while
            // the download runs.
            applicationServiceLocator.getPicasso().load(profilePictureUrl).fit().placeholder(R.drawable.ic_contact_picture).into(profileImage);
        } else {
            // Also overwrites any picture left from a previous customer in a recycled row.
            profileImage.setImageResource(R.drawable.ic_contact_picture);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.customer_detail_item_cell, viewGroup, false);

        return new CustomerDetailItemCellAdapter.ViewHolder(view);
    }
    //endregion

    //region List Methods
    public boolean add(CustomerDetailDto customerDetailDto) {
        // Rejects a customer already in the list by equals and returns false; otherwise it appends
        // and returns true, without notifying the RecyclerView.
        return !customerDetailDtos.contains(customerDetailDto) && customerDetailDtos.add(customerDetailDto);
    }
    //endregion

    public void setApplicationServiceLocator(AndroidDriverApplicationServiceLocator applicationServiceLocator) {
        this.applicationServiceLocator = applicationServiceLocator;
    }

    public void setSystemServiceLocator(AndroidSystemServiceLocator systemServiceLocator) {
        this.systemServiceLocator = systemServiceLocator;
    }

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
