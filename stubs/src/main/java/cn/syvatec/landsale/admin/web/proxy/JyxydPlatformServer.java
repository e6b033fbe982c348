/*
 * Stand-in for the commercial-land (jyxyd) trading platform that GetJyxydDataTask reads, which cannot be had here.
 * A small HTTP server, started by main(port, data file), answering the seven POST /proxy/confirm/... calls of the
 * task from a JSON data file, in the project's proxy response models serialised with fastjson:
 *   {"resources": [TransResource...], "offers": [TransResourceOffer...], "users": [TransUser...],
 *    "infos": [TransResourceInfo...], "applies": [TransResourceApply...],
 *    "fees": {"<resourceId>": "<gfPrice>"}, "sons": {"<resourceId>": [{"ZD_AREA": ..., "TDYT_NAME": ...}]}}
 * The resource list holds the resources whose overTime lies between gpStartTime and gpEndTimeStr (epoch ms);
 * the other calls look records up by the ids sent (a user by the userId of the offer sent). When nothing
 * matches, result is false with a message.
 */
package cn.syvatec.landsale.admin.web.proxy;

import cn.syvatec.landsale.admin.web.proxy.model.Response;
import cn.syvatec.landsale.admin.web.proxy.model.TransOfferResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceApplyResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceInfoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceSonVoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceVoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransUserInfoResponse;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceApply;
import cn.syvatec.landsale.model.TransResourceInfo;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUser;
import cn.hutool.db.Entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JyxydPlatformServer {

    private final JSONObject data;

    private JyxydPlatformServer(JSONObject data) {
        this.data = data;
    }

    /** args: port, data file */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("jyxyd platform stand-in on http://127.0.0.1:" + args[0] + " with " + args[1]);
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port). */
    public static HttpServer start(int port, File dataFile) throws IOException {
        JyxydPlatformServer platform = new JyxydPlatformServer(JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/proxy/confirm/", platform::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = new String(readAll(exchange), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                params.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        Response answer = answer(exchange.getRequestURI().getPath().substring("/proxy/confirm/".length()), params);
        byte[] body = answer == null ? new byte[0] : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private Response answer(String call, Map<String, String> params) {
        switch (call) {
            case "getTransResourceList": {
                long start = Long.parseLong(params.get("gpStartTime"));
                long end = Long.parseLong(params.get("gpEndTimeStr"));
                List<TransResource> resources = new ArrayList<>();
                for (TransResource resource : find("resources", TransResource.class)) {
                    if (resource.getOverTime() != null && resource.getOverTime().getTime() >= start && resource.getOverTime().getTime() <= end) {
                        resources.add(resource);
                    }
                }
                TransResourceResponse response = new TransResourceResponse(false, "未找到地块");
                if (!resources.isEmpty()) {
                    response.setSuccess();
                    response.setTransResourceList(resources);
                }
                return response;
            }
            case "getSingleOffer": {
                TransOfferResponse response = new TransOfferResponse(false, "未找到报价");
                return found(response, offer(params.get("offerId")), response::setTransResourceOffer);
            }
            case "getTransUserInfo": {
                TransUserInfoResponse response = new TransUserInfoResponse(false, "未找到竞得人");
                TransResourceOffer offer = offer(params.get("offerId"));
                return found(response, offer == null ? null : first("users", TransUser.class, "userId", offer.getUserId()), response::setTransUser);
            }
            case "getTransResourceInfo": {
                TransResourceInfoResponse response = new TransResourceInfoResponse(false, "未找到地块扩展信息");
                return found(response, first("infos", TransResourceInfo.class, "resourceId", params.get("resourceId")), response::setTransResourceInfo);
            }
            case "getTransResourceApply": {
                TransResourceApplyResponse response = new TransResourceApplyResponse(false, "未找到竞买申请");
                return found(response, first("applies", TransResourceApply.class, "userId", params.get("userId"), "resourceId", params.get("resourceId")),
                        response::setTransResourceApply);
            }
            case "getTransResourceVo": {
                TransResourceVoResponse response = new TransResourceVoResponse(false, "未找到规费");
                JSONObject fees = data.getJSONObject("fees");
                return found(response, fees == null ? null : fees.getString(params.get("resourceId")), response::setGfPrice);
            }
            case "getTransResourceSonVo": {
                TransResourceSonVoResponse response = new TransResourceSonVoResponse(false, "未找到子地块");
                JSONObject sons = data.getJSONObject("sons");
                JSONArray rows = sons == null ? null : sons.getJSONArray(params.get("resourceId"));
                List<Entity> entities = new ArrayList<>();
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    Entity entity = new Entity();
                    entity.putAll(rows.getJSONObject(i));
                    entities.add(entity);
                }
                return found(response, rows == null ? null : entities, response::setEntityResult);
            }
            default:
                return null;
        }
    }

    private static <T> Response found(Response response, T value, java.util.function.Consumer<T> setter) {
        if (value != null) {
            response.setSuccess();
            setter.accept(value);
        }
        return response;
    }

    private TransResourceOffer offer(String offerId) {
        return first("offers", TransResourceOffer.class, "offerId", offerId);
    }

    /** The first record of the list whose named fields equal the given values, or null. */
    private <T> T first(String list, Class<T> type, String... namesAndValues) {
        JSONArray records = data.getJSONArray(list);
        for (int i = 0; records != null && i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            boolean match = true;
            for (int j = 0; j < namesAndValues.length; j += 2) {
                match &= namesAndValues[j + 1] != null && namesAndValues[j + 1].equals(record.getString(namesAndValues[j]));
            }
            if (match) {
                return record.toJavaObject(type);
            }
        }
        return null;
    }

    private <T> List<T> find(String list, Class<T> type) {
        JSONArray records = data.getJSONArray(list);
        return records == null ? new ArrayList<T>() : records.toJavaList(type);
    }
}
