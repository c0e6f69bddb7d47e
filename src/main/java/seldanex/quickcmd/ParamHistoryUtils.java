package seldanex.quickcmd;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;

import com.alibaba.fastjson.JSONObject;

import seldanex.ParamHistoryItem;

public class ParamHistoryUtils {
    /** {"value": …, "active_time": …}; a missing time reads as 0. */
    public static ParamHistoryItem fromJson(JSONObject json) {
        return new ParamHistoryItem(json.getString("value"), json.getLongValue("active_time"));
    }

    public static JSONObject toJson(ParamHistoryItem item) {
        JSONObject json = new JSONObject(true);
        json.put("value", item.getValue());
        json.put("active_time", item.getActiveTime());
        return json;
    }

    /** One item a value, keeping the later time, newest first. */
    public static ArrayList<ParamHistoryItem> mergeItems(ArrayList<ParamHistoryItem> a, ArrayList<ParamHistoryItem> b) {
        LinkedHashMap<String, ParamHistoryItem> byValue = new LinkedHashMap<>();
        ArrayList<ParamHistoryItem> all = new ArrayList<>(a);
        all.addAll(b);
        for (ParamHistoryItem item : all) {
            byValue.merge(item.getValue(), item, (x, y) -> x.getActiveTime() >= y.getActiveTime() ? x : y);
        }
        ArrayList<ParamHistoryItem> merged = new ArrayList<>(byValue.values());
        merged.sort(Comparator.comparingLong(ParamHistoryItem::getActiveTime).reversed());
        return merged;
    }
}
