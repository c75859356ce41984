/*
 * Specializes OkSimpleCallback for UserUploadImageModel, passing the owner, both handlers and the
 * class token through unchanged.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.UserUploadImageModel

import kotlin.Pair

/**
 * It is the only callback here that sets isEmpty, passing both isError and isEmpty as false
 * instead of taking the base defaults.
 */
class UpdateAvatarCallback(  owner: LifecycleOwner,
                             onSuccess: Consumer<UserUploadImageModel>,
                             onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<UserUploadImageModel>
) : OkSimpleCallback<UserUploadImageModel>(clazz,owner,onSuccess,
    isError = false,
    isEmpty = false,
    onError = onError
)
