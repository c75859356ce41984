/*
 * Specializes OkSimpleCallback for RespUser, forwarding the owner, both handlers and the class
 * token, while isError and isEmpty stay at the base defaults.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.RespUser

import kotlin.Pair

class UserLoginCallback(  owner: LifecycleOwner,
                          onSuccess: Consumer<RespUser>,
                          onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<RespUser>
) : OkSimpleCallback<RespUser>(clazz,owner,onSuccess,
    onError = onError
)
