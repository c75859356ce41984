/*
 * Specializes OkSimpleCallback for EmptyBean, forwarding the owner, both handlers and the class
 * token.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.EmptyBean

import kotlin.Pair

/**
 * It is the only callback in this set that passes isError = true, while isEmpty stays at the base
 * default.
 */
class UserForgetByEmailCallback(  owner: LifecycleOwner,
                           onSuccess: Consumer<EmptyBean>,
                           onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<EmptyBean>
) : OkSimpleCallback<EmptyBean>(clazz,owner,onSuccess,
    isError = true,
    onError = onError
)
