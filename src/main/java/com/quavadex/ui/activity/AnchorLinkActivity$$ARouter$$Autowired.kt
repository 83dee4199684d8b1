/*
 * Fills the @Autowired fields of AnchorLinkActivity from the extras of that activity's current
 * Intent, and is reached through ARouter's inject call on the activity.
 */
package com.quavadex.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into the @Autowired fields of [AnchorLinkActivity].
 */
class `AnchorLinkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is null or is not an AnchorLinkActivity.
        val substitute = target as AnchorLinkActivity

        // Primitive extras pass the field's current value as the default, so a missing key keeps
        // that value: the declared initializer on the first inject, and the previous value when
        // onNewIntent injects again.
        substitute.linkType = substitute.intent.getIntExtra("LINK_TYPE", substitute.linkType)

        substitute.anchorUid = substitute.intent.getLongExtra("anchor_uid_app", substitute.anchorUid)
        substitute.customerUid = substitute.intent.getLongExtra("customer_uid_app", substitute.customerUid)
        substitute.customerAppId = substitute.intent.getIntExtra("customer_app_id", substitute.customerAppId)
        substitute.isVideo = substitute.intent.getBooleanExtra("is_video", substitute.isVideo)
        // String extras take no default, so a missing key sets the field to null and replaces its
        // "" initializer.
        substitute.customerNickname = substitute.intent.getStringExtra("customer_nickname")
        substitute.customerGender = substitute.intent.getIntExtra("customer_gender", substitute.customerGender)
        substitute.customerAvatar = substitute.intent.getStringExtra("customer_avatar")
        substitute.customerAge = substitute.intent.getIntExtra("customer_age", substitute.customerAge)
        substitute.customerSourcePlatform = substitute.intent.getStringExtra("customer_source_platform")

    }

}
