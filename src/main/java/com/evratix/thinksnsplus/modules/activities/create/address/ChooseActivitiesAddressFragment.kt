/*
 * Lets the user pick an area and type a detailed address, then returns both to the caller. The
 * arguments prefill both fields. Tapping the area opens AreaListActivity, and the list it returns
 * is joined with spaces into the area label. Confirming checks that neither part is empty, then
 * sets both on the result under the same keys the screen was opened with.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.area.AreaListFragment
import kotlinx.android.synthetic.main.fragment_choose_activities_address.*

class ChooseActivitiesAddressFragment : TSFragment<ChooseActivitiesAddressContract.Presenter>(), ChooseActivitiesAddressContract.View {

    override fun getBodyLayoutId(): Int = R.layout.fragment_choose_activities_address

    override fun setCenterTitle(): String = getString(R.string.choose_activity_address)

    override fun setRightTitle(): String = getString(R.string.sure)

    override fun initView(rootView: View) {
        tv_activities_area.text = arguments?.getString(BUNDLE_AREA)
        et_activities_address.setText(arguments?.getString(BUNDLE_ADDRESS))
        // AreaListActivity is started for a result; its answer is handled in onActivityResult
        // under REQUEST_AREA.
        tv_activities_area.setOnClickListener { startActivityForResult(Intent(mActivity, AreaListActivity::class.java), REQUEST_AREA) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK && data != null) {
            // The area arrives as separate parts; for example, parts P, C and D become "P C D".
            tv_activities_area.text = data.getStringArrayListExtra(AreaListFragment.BUNDLE_AREA).joinToString(" ")
        }
    }

    override fun setRightClick() {
        val area = tv_activities_area.text.toString()
        val address = et_activities_address.text.toString().trim()
        // The area is checked first, so when both are empty the tip asks for the area.
        if (area.isEmpty() || address.isEmpty()) {
            showSnackErrorMessage(getString(if (area.isEmpty()) R.string.choose_activity_address_area_tip else R.string.choose_activity_address_des_tip))
            return
        }
        // CreateActivitiesFragment reads these same two keys back in its onActivityResult.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_AREA, area).putExtra(BUNDLE_ADDRESS, address))
        mActivity.finish()
    }

    companion object {
        /**
         * Each key serves both directions: the caller's prefill extra and this screen's result.
         */
        const val BUNDLE_AREA = "bundle_area"
        const val BUNDLE_ADDRESS = "bundle_address"
        private const val REQUEST_AREA = 1

        fun newInstance(bundle: Bundle?) = ChooseActivitiesAddressFragment().apply { arguments = bundle }
    }
}
