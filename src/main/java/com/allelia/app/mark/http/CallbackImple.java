package com.allelia.app.mark.http;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Hands a reply's body to onSuccess; a failed call, an HTTP error or an empty body goes to onError.
 */
public abstract class CallbackImple<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T response) throws JSONException;

    public abstract void onError(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onError(call, new HttpException(response));
            return;
        }
        try {
            onSuccess(call, response.body());
        } catch (JSONException e) {
            onError(call, e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }
}
