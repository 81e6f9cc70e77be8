/*
 * Shows the signed-in user's profile header and four shortcut buttons. In onViewCreated the full
 * name, phone number and designation are read from preferences under fixed keys and placed in text
 * views. The supervisory and endorsement buttons only show a coming-soon message. The checklist
 * and sync buttons move the inherited viewPager to page 2 and page 0. The repository field is
 * created in the constructor and is not read anywhere in this class.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.library.droidTool.database.Repository;
import base.library.droidTool.fragments.BaseFragment;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;
import syvinex.supervisory.savethechildren.bangladesh.models.onboarding.HomeItem;

public class SupervisoryFragment extends BaseFragment<HomeItem> {

    Repository<UserInfo> repo;

    public SupervisoryFragment() {
        repo = new Repository<>(getActivity(), new UserInfo());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_supervisory_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each value is read from preferences under a fixed key, so the keys must match those used
        // when the user data was stored.
        dt.ui.textView.set(R.id.FullName, dt.pref.getString("userFullName"));
        dt.ui.textView.set(R.id.PhoneNumber, dt.pref.getString("userPhoneNumber"));
        dt.ui.textView.set(R.id.Designation, dt.pref.getString("userDesignation"));

        dt.ui.imageButton.getRes(R.id.supervisory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.msg(dt.gStr(R.string.coming_soon));
            }
        });

        dt.ui.imageButton.getRes(R.id.endorsement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.msg(dt.gStr(R.string.coming_soon));
            }
        });

        dt.ui.imageButton.getRes(R.id.checklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indexes refer to the page order of the pager that the host sets up; if that
                // order changes, these numbers must change with it.
                viewPager.setCurrentItem(2);
            }
        });

        dt.ui.imageButton.getRes(R.id.sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
    }
}
