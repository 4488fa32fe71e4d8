/*
 * Declares the injector that fills a QARecieveAnswerListFragment's injected fields.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.thinksnsplus.base.InjectComponent

interface QARecieveAnswerListComponent : InjectComponent<QARecieveAnswerListFragment>
