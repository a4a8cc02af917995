/*
 * Queries the API for the signed-in user and keeps the locally stored notification secret key in
 * step with the answer. When the key comes back it is saved. When it is missing or the request
 * fails, the stored key is removed and the problem is reported to Bugsnag, so every path either
 * stores or removes the key.
 */
package com.lanvaria.auth;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bugsnag.android.Bugsnag;
import com.lanvaria.api.Queries.UserQuery;
import com.lanvaria.network.APINetwork;
import com.lanvaria.notificationkeymanager.NotificationKeyManager;

public class CurrentUser {
  /**
   * Fetches the current user and saves the notification secret key locally.
   */
  static void getCurrentUser() {
    APINetwork client = APINetwork.getInstance();

    client.apollo.query(new UserQuery()).enqueue(new ApolloCall.Callback<UserQuery.Data>() {
      @Override
      public void onResponse(Response<UserQuery.Data> response) {
        UserQuery.Data data = response.getData();

        String notificationKey = data.user().notificationSecretKey();

        if (notificationKey != null) {
          NotificationKeyManager.setKey(notificationKey);
        } else {
          NotificationKeyManager.removeKey();

          // GraphQL errors arrive in onResponse rather than onFailure, so their messages are
          // gathered into one report; with two errors, the text lists two entries, each starting
          // with a dash.
          if (response.hasErrors()) {
            StringBuilder builder = new StringBuilder("[GraphQL Errors]:\n");

            //noinspection ConstantConditions
            for (Error error : response.getErrors()) {
              builder.append("  - ");
              builder.append(error.getMessage());
              builder.append("\n\n");
            }

            String errorMessage =  "Errors getting notificationSecretKey from currentUser:\n" + builder.toString();

            Bugsnag.notify(new Exception("CurrentUserError - " + errorMessage));
          } else {
            Bugsnag.notify(new Exception("CurrentUserError - Unable to get notificationSecretKey from currentUser"));
          }
        }
      }

      @Override
      public void onFailure(ApolloException e) {
        NotificationKeyManager.removeKey();
        e.printStackTrace();
        // Only the cause is attached, so the report carries the failure's message plus its
        // underlying exception.
        Bugsnag.notify(new Exception("CurrentUserError - Unable to get notificationSecretKey from currentUser: " + e.getMessage(), e.getCause()));
      }
    });
  }
}
