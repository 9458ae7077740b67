/*
 * Drives calls through a model's DataManager against the test server and checks which
 * NetworkResponse callback gets each outcome. RecordingModel builds a NetworkResponse that copies
 * a success body, or a failure code and message, onto its Recorder listener. Recorder also notes a
 * no-network report. Each test enqueues one call, then TestHost.waitFor runs the main looper until
 * the matching field changes. The refused-connection test stops the server, so tearDown starts it
 * again for the tests that follow.
 */
package com.sydador.ai.network;

import com.sydador.ai.TestHost;
import com.sydador.ai.base.BaseModel;
import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apirequest.UserDataRequest;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A model's call through DataManager reaches the stand-in server, and NetworkResponse sorts the
 * answer: success, error status, or no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkResponseTest {

    /** Listens as a presenter would, and records what the model's NetworkResponse received. */
    static class Recorder implements BaseModelListener {
        /**
         * The defaults (null, 0 and false) mean nothing has arrived yet, and the tests poll these
         * fields instead of blocking.
         */
        Object success;
        int failureCode;
        String failureMessage;
        boolean noNetwork;

        @Override
        public void noNetworkError() {
            noNetwork = true;
        }

        @Override
        public void onErrorOccurred(FailureResponse baseResponse) {
        }

        @Override
        public void printResponse(String webApi, String json) {
        }
    }

    /** A model as the screens write them. */
    static class RecordingModel extends BaseModel<Recorder> {

        /**
         * The Recorder is created here and handed to BaseModel, so the tests reach it only through
         * getListener.
         */
        RecordingModel() {
            super(new Recorder());
        }

        @Override
        public void init() {
        }

        <T> NetworkResponse<T> response() {
            // Each call gets a fresh anonymous NetworkResponse bound to this model, and its
            // callbacks write onto the model's listener.
            return new NetworkResponse<T>(this) {
                @Override
                public void onSuccess(T body) {
                    getListener().success = body;
                }

                @Override
                public void onFailure(int code, FailureResponse failureResponse) {
                    getListener().failureCode = code;
                    getListener().failureMessage = failureResponse.getMessage();
                }

                @Override
                public void onError(Throwable t) {
                }
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // After refusedConnectionReachesNoNetworkError has stopped the server, startServer starts
        // a new one on the saved port. A server that is still running is left as it is.
        TestHost.startServer();
    }

    @Test
    public void answerOfTheServerArrivesInOnSuccess() throws Exception {
        final RecordingModel model = new RecordingModel();
        final Recorder recorder = model.getListener();
        LogoutRequest request = new LogoutRequest();
        request.setUserId("1001");
        request.setProdId("MBA");
        request.setProdCat("MBA");
        // The type witness fixes T to the logout body type, so the cast of recorder.success below
        // holds.
        model.getDataManager().logout(request).enqueue(model.<LogoutResponseModel>response());

        // waitFor idles the main looper, which is where Retrofit delivers callbacks in these
        // tests.
        TestHost.waitFor(() -> recorder.success != null);
        LogoutResponseModel answer = (LogoutResponseModel) recorder.success;
        assertEquals("success", answer.getLogoutStatus());
        assertEquals("1001", answer.getUserId());
    }

    @Test
    public void errorStatusArrivesInOnFailureWithItsCode() throws Exception {
        final RecordingModel model = new RecordingModel();
        final Recorder recorder = model.getListener();
        UserDataRequest request = new UserDataRequest();
        request.setUserId("no-such-user");
        model.getDataManager().getUserData(request).enqueue(model.<UserProfileDataResponse>response());

        // 0 is the unset default, so any status ends the wait. The server answers an unknown user
        // id with 404 and a message that names the id.
        TestHost.waitFor(() -> recorder.failureCode != 0);
        assertEquals(404, recorder.failureCode);
        assertEquals("No user with id no-such-user.", recorder.failureMessage);
        assertNull(recorder.success);
    }

    @Test
    public void refusedConnectionReachesNoNetworkError() throws Exception {
        final RecordingModel model = new RecordingModel();
        final Recorder recorder = model.getListener();
        // The server is stopped before enqueue, so nothing is listening on the port and the
        // connection is refused. The test expects NetworkResponse to turn that into
        // noNetworkError.
        TestHost.stopServer();
        LogoutRequest request = new LogoutRequest();
        request.setUserId("1001");
        model.getDataManager().logout(request).enqueue(model.<LogoutResponseModel>response());

        TestHost.waitFor(() -> recorder.noNetwork);
        assertNull(recorder.success);
        // failureCode is still 0, which shows that onFailure was never called.
        assertEquals(0, recorder.failureCode);
    }
}
