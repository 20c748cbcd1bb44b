/*
 * Page event optionally carrying a site charging queue status; null when absent.
 */
package com.zalvadex.mobile.driver.core.event.page

import com.zalvadex.mobile.core.event.PageEvent
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto

class QueuePageEvent(val queueStatus: SiteChargingQueueStatusDto? = null) : PageEvent<Any>()
