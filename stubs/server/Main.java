// Stand-in for the app's backend (no server is part of this project): runs it alone until killed.
package server;

import com.pelsalio.moyuapp.base.api.ApiEndpoints;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        BackendServer.start();
        System.out.println("backend listening at " + ApiEndpoints.HOST);
        Thread.currentThread().join();
    }
}
