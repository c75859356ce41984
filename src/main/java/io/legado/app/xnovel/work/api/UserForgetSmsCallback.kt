/*
 * Specializes OkSimpleCallback for RespSms, forwarding the owner, success and error handlers, and
 * the class token, while isError and isEmpty keep the base defaults.
 */
package io.legado.app.xnovel.work.api

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import com.lzy.okgo.model.Response

import io.legado.app.xnovel.work.api.resp.RespSms

import kotlin.Pair

class UserForgetSmsCallback(  owner: LifecycleOwner,
                                onSuccess: Consumer<RespSms>,
                                onError: Consumer<Pair<Throwable, Response<String>>>,clazz:Class<RespSms>
) : OkSimpleCallback<RespSms>(clazz,owner,onSuccess,
    onError = onError
)
