/*
 * Tests BookingApi's Rx observables against the stub server and against MockWebServer. Each tested
 * endpoint must parse into a successful BaseEntity. Headers and form fields for the current user
 * must be added to every request. Every failure checked here must arrive as an ApiException with a
 * code and a message: server code, HTTP status, unparseable body and no connection.
 */
package com.zennerel.client.netwrok;

import com.zennerel.client.TestApi;
import com.zennerel.client.bean.BaseEntity;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BookingApiTest {

    /**
     * Blocks for the first item and returns the ApiException it throws. Any other exception
     * propagates, and no error at all fails the test; fail always throws, so the return null only
     * satisfies Java's rule that the method return a value.
     */
    private static ApiException failure(Observable<? extends BaseEntity> call) {
        try {
            call.toBlocking().first();
        } catch (ApiException e) {
            return e;
        }
        fail("no error");
        return null;
    }

    @Test
    public void everyCallComesBackAsItsEntity() {
        TestApi.useStubServer();
        List<Observable<? extends BaseEntity>> calls = Arrays.asList(
                BookingApi.getQuickUseState("t1"),
                BookingApi.getBeauticianBookTime("t1", "11", "1"),
                BookingApi.getBeauticianQuickChose("t1", 11),
                BookingApi.getBeauticianBookTimes("t1", "12"),
                BookingApi.getDirectChose(11, 1),
                BookingApi.getDirectChoseCheck("A1001"),
                BookingApi.getOnlineCreateOrderOne("t1", "A1001", "0", 0, 0, "", "0", "0", "p1", "024-1", "店"),
                BookingApi.getOnlineCreateOrderMulti("t1", "A1002", "0", 0, 0, "", "0", "0", "p1", "024-1", "店"),
                BookingApi.getQuickCommit("t1", "1545100000", "1", 1, "", "c1", "张", "女"),
                BookingApi.getDirectCreateOrder("A1001", "t1", "1545100000", 1, 11, "", "c1", "张", "女", "138"),
                BookingApi.getAgreement("user", 1),
                BookingApi.getHelpCentre(),
                BookingApi.getMineCouponList("t1", 1, 0));
        for (Observable<? extends BaseEntity> call : calls) {
            // toBlocking().first() runs each call synchronously, so the loop checks every endpoint
            // in turn.
            assertTrue(call.toBlocking().first().isSuccess());
        }
        // getData is raw JSON, read here as an object; beautician 12 has a name in the stub.
        assertEquals("王芳", BookingApi.getBeauticianQuickChose("t1", 12).toBlocking().first().getData().getAsJsonObject().get("btName").getAsString());
        // An empty user token is refused with code 400 and a message naming the missing userToken
        // field.
        ApiException noToken = failure(BookingApi.getQuickUseState(""));
        assertEquals(400, noToken.getCode());
        assertEquals("缺少参数userToken", noToken.getMessage());
        // An unknown order id is rejected with the server's message.
        assertEquals("订单不存在", failure(BookingApi.getDirectChoseCheck("A9")).getMessage());
    }

    @Test
    public void sendsCommonHeadersAndParamsForTheCurrentUser() throws Exception {
        MockWebServer server = new MockWebServer();
        String ok = "{\"code\":200,\"msg\":\"成功\"}";
        server.enqueue(new MockResponse().setBody(ok));
        server.enqueue(new MockResponse().setBody(ok));
        // A base URL ending in "/v2/" shows that endpoint paths are appended relative to it.
        TestApi.use(server.url("/v2/").toString());
        UserManager.saveUser("7", "13800000000", "e14fcd72fc01736928c70c08a0328de5");
        BookingApi.getHelpCentre().toBlocking().first();
        RecordedRequest first = server.takeRequest();
        assertEquals("/v2/common/helpCentre", first.getPath());
        assertEquals("android", first.getHeader("PHONETYPE"));
        assertEquals("2.12.0.1", first.getHeader("APPVERSION"));
        assertEquals("SYJLF001", first.getHeader("APPCODE"));
        assertEquals("7", first.getHeader("userId"));
        assertEquals("13800000000", first.getHeader("userMobile"));
        // The form body carries the app code twice, under two keys that differ only in case.
        assertEquals("appCode=SYJLF001&appcode=SYJLF001", first.getBody().readUtf8());

        // The headers are read per request, so changing the saved user changes the very next
        // request.
        UserManager.saveUser("8", "13900000000", "x");
        BookingApi.getHelpCentre().toBlocking().first();
        assertEquals("8", server.takeRequest().getHeader("userId"));
        server.shutdown();
    }

    @Test
    public void failuresBecomeOneErrorType() throws Exception {
        MockWebServer server = new MockWebServer();
        // The three queued responses are used in order by the next three calls.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"登录已过期\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));
        TestApi.use(server.url("/").toString());
        ApiException serverFailure = failure(BookingApi.getHelpCentre());
        assertEquals(401, serverFailure.getCode());
        assertEquals("登录已过期", serverFailure.getMessage());
        assertEquals(500, failure(BookingApi.getHelpCentre()).getCode());
        assertEquals(ApiException.ERROR_PARSE, failure(BookingApi.getHelpCentre()).getCode());
        server.shutdown();
        // After shutdown nothing answers, so the call fails with ERROR_NETWORK and the fixed
        // network message.
        ApiException noConnection = failure(BookingApi.getHelpCentre());
        assertEquals(ApiException.ERROR_NETWORK, noConnection.getCode());
        assertEquals("网络连接失败，请检查网络", noConnection.getMessage());
    }
}
