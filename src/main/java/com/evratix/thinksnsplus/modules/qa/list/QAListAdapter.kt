/*
 * Binds each QABean to a row of the question list. A row shows the title plus one info line,
 * formatted from the author name, the converted comment count and a friendly form of the creation
 * time.
 */
package com.evratix.thinksnsplus.modules.qa.list

import android.content.Context
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class QAListAdapter(context: Context, datas: List<QABean>) : CommonAdapter<QABean>(context, R.layout.item_qa_list, datas) {

    override fun convert(holder: ViewHolder, qa: QABean, position: Int) {
        holder.setText(R.id.tv_qa_title, qa.title)
        // When there is no author, null is passed as the name argument of the format string.
        holder.setText(R.id.tv_qa_info, mContext.getString(R.string.qa_list_info_format, qa.author?.name,
                ConvertUtils.numberConvert(qa.comments_count), TimeUtils.getTimeFriendlyNormal(qa.created_at)))
    }
}
