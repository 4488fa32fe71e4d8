package com.evratix.thinksnsplus.modules.kownledge.list

/** 条件成立时取 block 的值，否则为 null */
inline fun <T> Boolean.yes(block: () -> T): T? = if (this) block() else null
