/*
 * Specializes OkSimpleCallback for EmptyBean, forwarding the owner, success and error handlers,
 * and the class token, while both flags keep the base defaults.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.EmptyBean

import kotlin.Pair

class UserResetPassCallback(  owner: LifecycleOwner,
                          onSuccess: Consumer<EmptyBean>,
                          onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<EmptyBean>
) : OkSimpleCallback<EmptyBean>(clazz,owner,onSuccess,
    onError = onError
)
