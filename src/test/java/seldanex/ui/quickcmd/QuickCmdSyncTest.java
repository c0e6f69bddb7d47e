/*
 * Tests the quick-command JSON handling. parse turns an array into groups with commands and
 * parameter histories, toJson writes them back, and sync merges a received array into the stored
 * config, which must survive a restart. Parsing fills gaps: missing orders are numbered 1, 2 by
 * position, append_cr defaults to true, empty history values are dropped and undated ones get
 * times derived from App.startTime. The fixtures are written with single quotes that json turns
 * into double quotes, so no value in them can contain an apostrophe.
 */
package seldanex.ui.quickcmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import seldanex.App;
import seldanex.ParamHistoryItem;
import seldanex.TestApp;

class QuickCmdSyncTest {
    @TempDir
    Path dir;

    static JSONArray json(String text) {
        return JSON.parseArray(text.replace('\'', '"'));
    }

    /**
     * Just the values of a slot's history, in stored order.
     */
    static List<String> values(QuickCmd cmd, String slot) {
        return cmd.getParamHistory(slot).getValues().stream().map(ParamHistoryItem::getValue).collect(Collectors.toList());
    }

    @Test
    void parseGeneratesOrdersDatesUndatedEntriesAndSkipsEmptyValues() {
        ArrayList<QuickCmdGroup> groups = parse("[{'name':'b','id':'g2','commands':[]},"
                + "{'name':'a','id':'g1','commands':[{'name':'x','id':'c1','command':'ls'},{'name':'y','id':'c2','command':'pwd'}]}]");
        // Neither group has an order, so they get 1 and 2 by position, although their names sort
        // the other way.
        assertEquals(List.of(1, 2), groups.stream().map(QuickCmdGroup::getOrder).collect(Collectors.toList()));
        assertEquals(List.of(1, 2), groups.get(1).getCommands().stream().map(QuickCmd::getOrder).collect(Collectors.toList()));
        // No append_cr given, so it defaults to true.
        assertTrue(groups.get(1).getCommands().get(0).isAppendCr());

        QuickCmd cmd = parse("[{'name':'a','id':'g1','order':1,'commands':[{'name':'x','id':'c1','order':3,'command':'ls #1',"
                + "'param_history':{'#1':[{'value':'/a'},{'value':''},{'value':'/b'},{'value':'/c','active_time':5}]}}]}]")
                .get(0).getCommands().get(0);
        List<ParamHistoryItem> items = cmd.getParamHistory("#1").getValues();
        // The empty value is dropped from the four entries.
        assertEquals(List.of("/a", "/b", "/c"), values(cmd, "#1"));
        assertEquals(App.startTime, items.get(0).getActiveTime());
        // /a gets App.startTime itself; /b, which follows the dropped empty value, gets 2 × 60 ×
        // 1000 ms earlier, and /c keeps its own time 5.
        assertEquals(App.startTime - 2 * 60 * 1000, items.get(1).getActiveTime());
        assertEquals(5, items.get(2).getActiveTime());
    }

    static ArrayList<QuickCmdGroup> parse(String text) {
        return QuickCmdSync.parse(json(text));
    }

    @Test
    void toJsonAndParseAgainKeepGroups() {
        ArrayList<QuickCmdGroup> groups = parse("[{'name':'a','id':'g1','order':7,'commands':[{'name':'x','id':'c1','order':4,"
                + "'command':'ls #1','append_cr':false,'param_history':{'#2':[{'value':'/a','active_time':9}]}}]}]");
        // Round trip: toJson's output goes straight back into parse.
        QuickCmdGroup group = QuickCmdSync.parse(QuickCmdSync.toJson(groups)).get(0);
        QuickCmd cmd = group.getCommands().get(0);
        assertEquals(List.of("g1", "a", 7), List.of(group.getId(), group.getName(), group.getOrder()));
        // Explicit order 4 and append_cr false survive, and the command records its group's id,
        // which the input never gave it.
        assertEquals(List.of("c1", "x", "ls #1", 4, false, "g1"),
                List.of(cmd.getId(), cmd.getName(), cmd.getCommand(), cmd.getOrder(), cmd.isAppendCr(), cmd.getGroupId()));
        assertEquals(List.of("/a"), values(cmd, "#2"));
        assertEquals(9, cmd.getParamHistory("#2").getValues().get(0).getActiveTime());
    }

    @Test
    void syncMergesIntoStoredConfigAndOutlivesRestart() throws Exception {
        // Stored state: group g1 with c1 (history /old at 100, /same at 300) and c2, plus group g2
        // holding c3.
        Files.writeString(dir.resolve("config.json"), ("{'proxies':[],'quick_cmd_groups':["
                + "{'name':'main','id':'g1','order':1,'commands':["
                + "{'name':'both','id':'c1','order':1,'command':'ls #1','param_history':{'#1':[{'value':'/old','active_time':100},{'value':'/same','active_time':300}]}},"
                + "{'name':'stored','id':'c2','order':2,'command':'pwd'}]},"
                + "{'name':'gone','id':'g2','order':2,'commands':[{'name':'lost','id':'c3','order':1,'command':'id'}]}]}").replace('\'', '"'));
        // The program loads this config before sync merges into it.
        TestApp.start(dir);
        // Incoming: c1 with /new at 200 and /same at 50, a new c4, c5 marked deleted, and g2
        // marked deleted.
        QuickCmdSync.sync(json("[{'name':'main','id':'g1','order':1,'commands':["
                + "{'name':'both','id':'c1','order':1,'command':'ls #1','param_history':{'#1':[{'value':'/new','active_time':200},{'value':'/same','active_time':50}]}},"
                + "{'name':'synced','id':'c4','order':3,'command':'df'},"
                + "{'name':'dropped','id':'c5','order':4,'command':'rm','deleted':true}]},"
                + "{'name':'gone','id':'g2','order':2,'deleted':true,'commands':[]}]"));

        // A second start rereads config.json, so the checks see what sync saved rather than what
        // it held in memory.
        TestApp.start(dir);
        ArrayList<QuickCmdGroup> groups = App.getInstance().getConfig().getQuickCmdGroups();
        // Deleted group g2 is gone, together with its stored command c3.
        assertEquals(List.of("g1"), groups.stream().map(QuickCmdGroup::getId).collect(Collectors.toList()));
        ArrayList<QuickCmd> commands = groups.get(0).getCommands();
        // c2, present only in storage, is kept beside the new c4, while the deleted c5 is never
        // added.
        assertEquals(List.of("c1", "c2", "c4"), commands.stream().map(QuickCmd::getId).collect(Collectors.toList()));
        // Histories merge by value, keeping the later time of a duplicate, so /same at 300, /new
        // at 200 and /old at 100 come newest first.
        assertEquals(List.of("/same", "/new", "/old"), values(commands.get(0), "#1"));
        assertEquals(300, commands.get(0).getParamHistory("#1").getValues().get(0).getActiveTime());
    }
}
