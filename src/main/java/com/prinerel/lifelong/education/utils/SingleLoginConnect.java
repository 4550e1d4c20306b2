/*
 * Manages one shared SignalR hub connection that sends the current user's access token and reacts
 * to server commands. Callers build it with get, register handlers with backMessage, start it with
 * startLive, and shut it down with end.
 */
package com.prinerel.lifelong.education.utils;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.prinerel.lifelong.education.OucUser;

import io.reactivex.rxjava3.core.Single;

public class SingleLoginConnect {
    public static HubConnection hubConnection;
    public static HubConnection get(){
        hubConnection = HubConnectionBuilder.create("https://hub.service.example/signalr/UserHub")
                .withAccessTokenProvider(Single.defer(() ->
                        Single.just(OucUser.getInstance().getAssesstoken())
                ))
                .build();
        return hubConnection;
    }
    public static void backMessage(){
        hubConnection.on("Command",(msg,data)->{
            // Any non-null payload on "Command" removes the stored token and closes the
            // connection.
            if (data!=null){
                OucUser.getInstance().removeToken();
                hubConnection.close();
            }
        },String.class,String.class);
        hubConnection.on("ReceiveMessage",(data,time)->{
        },String.class,String.class);
    }
    public static void startLive(){
        try {
            if (hubConnection.getConnectionState()!=null)
                hubConnection.start().blockingAwait();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static void end() {
        hubConnection.stop().blockingAwait();
        hubConnection.close();
    }
}
