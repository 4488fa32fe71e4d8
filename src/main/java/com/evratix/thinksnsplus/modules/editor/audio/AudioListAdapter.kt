/*
 * Binds each AudioBean to an item_audio_list row: the cover image is loaded from the bean's url,
 * the title fills the name line, and the artist and album are joined on the line below.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AudioListAdapter(context: Context, datas: List<AudioBean>)
    : CommonAdapter<AudioBean>(context, R.layout.item_audio_list, datas) {
    override fun convert(holder: ViewHolder, data: AudioBean, position: Int) {
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_album), data.url)
        holder.setText(com.evratix.thinksnsplus.R.id.tv_name, data.title)
        // Joined with a bare hyphen, so artist A and album B display as A-B.
        holder.setText(R.id.tv_des, data.artist + "-" + data.album)
    }
}
