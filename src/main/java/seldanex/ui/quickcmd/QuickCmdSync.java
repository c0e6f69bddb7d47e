/*
 * Merges a JSON list of quick-command groups received from a sync into the groups stored in the
 * app config, and converts between that JSON and the group/command objects. sync parses the
 * incoming array, merges it with the stored groups and writes the result back to the config. merge
 * combines the groups, drops deleted ones, then has mergeCommands collect commands from both sides
 * by id and redistribute them into the surviving groups. parse and toJson map the "name", "id",
 * "order", "commands", "append_cr" and "param_history" keys, with extra fields handled by the
 * QuickCmdUtils read/write helpers.
 */
package seldanex.ui.quickcmd;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.intellij.util.containers.HashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import seldanex.App;
import seldanex.Log;
import seldanex.ParamHistoryItem;
import seldanex.StringUtil;
import seldanex.quickcmd.ParamHistoryUtils;
import seldanex.quickcmd.QuickCmdUtils;
import seldanex.ui.param.history.ParamHistory;

public class QuickCmdSync {
    public static void sync(JSONArray cmdListJson) {
        //本次同步操作
        ArrayList<QuickCmdGroup> cmdListSync = parse(cmdListJson);

        //老数据
        ArrayList<QuickCmdGroup> cmdListOld
                = App.getInstance().getConfig().getQuickCmdGroups();

        //需要更新的
        ArrayList<QuickCmdGroup> cmdListNew = merge(cmdListSync, cmdListOld);

        // The stored list is read before this call replaces it, so the merge always sees the
        // previous config state.
        App.getInstance()
                .getConfig()
                .setQuickCmdGroups(cmdListNew);
    }

    /**
     * 同步，合并到老数据
     */
    private static ArrayList<QuickCmdGroup> merge(ArrayList<QuickCmdGroup> cmdListSync, ArrayList<QuickCmdGroup> cmdListOld) {

        //最后的合并
        ArrayList<QuickCmdGroup> groupListNew = QuickCmdUtils.mergeGroups(cmdListSync, cmdListOld, new QuickCmdGroup());


        // 删除标记为删除的group
        ArrayList<QuickCmdGroup> keptGroups = new ArrayList<>();
        // Deletion is decided only after mergeGroups, so a delete mark on either side can remove a
        // group from the result.
        for (QuickCmdGroup group : groupListNew) {
            boolean delete = QuickCmdUtils.isGroupDeleted(group);
            if (!delete) {
                keptGroups.add(group); // 保留未标记为删除的group
            } else {
                Log.debug(new StringBuilder("删除group ")
                        .append(group.getName()).toString());
            }
        }
        groupListNew = keptGroups;

        // The synced list is passed as the first (A) side and the stored list as the second (B)
        // side.
        mergeCommands(groupListNew, cmdListSync, cmdListOld);
        return groupListNew;
    }

    //合并两组列表中的命令，并重新分配到groupListNew的各组中
    static void mergeCommands(ArrayList<QuickCmdGroup> groupListNew, ArrayList<QuickCmdGroup> groupsA, ArrayList<QuickCmdGroup> groupsB) {


        // duplicateKeys holds ids present on both sides; uniqueCmds holds commands found on only
        // one side, B-only first, then A-only. If A has ids {x, y} and B has {y, z}, duplicateKeys
        // is {y} and uniqueCmds is [z, x].
        HashSet<String> duplicateKeys = new HashSet<>();
        HashMap<String, QuickCmd> idToCmdA = new HashMap<>();
        HashMap<String, QuickCmd> idToCmdB = new HashMap<>();
        ArrayList<QuickCmd> uniqueCmds = new ArrayList<>();

        // All of A must be indexed before B is scanned, because the B loop tests each id against
        // idToCmdA. Repeated ids within one side keep the last command in the map.
        for (QuickCmdGroup group : groupsA) {
            ArrayList<QuickCmd> commandList = group.getCommands();
            for (QuickCmd cmd : commandList) {
                idToCmdA.put(cmd.getId(), cmd);
                Log.debug(new StringBuilder("lllllllaaa ")
                        .append(group.getName()).append(" ")
                        .append(cmd.getName()).append(" ")
                        .append(cmd.getGroupId()).toString());
            }
        }
        for (QuickCmdGroup group : groupsB) {
            ArrayList<QuickCmd> commandList = group.getCommands();
            for (QuickCmd cmd : commandList) {
                Log.debug(new StringBuilder("lllllllbbb ")
                        .append(idToCmdB.size()).append(" ")
                        .append(group.getName()).append(" ")
                        .append(cmd.getName()).append(" ")
                        .append(cmd.getId()).append(" ")
                        .append(cmd.getGroupId()).toString());
                idToCmdB.put(cmd.getId(), cmd);

                // A repeated id inside B that is absent from A is added to uniqueCmds once per
                // occurrence, since only idToCmdA is checked here.
                if (idToCmdA.containsKey(cmd.getId())) {
                    duplicateKeys.add(cmd.getId()); // 记录重复的id
                } else {
                    uniqueCmds.add(cmd); // 只加入A中不存在的命令
                }
            }
        }

        // This second pass over A needs idToCmdB to be complete, which is why it follows the B
        // loop instead of being folded into the first A loop.
        for (QuickCmdGroup group : groupsA) {
            ArrayList<QuickCmd> commandList = group.getCommands();
            for (QuickCmd cmd : commandList) {
                if (!idToCmdB.containsKey(cmd.getId())) {
                    uniqueCmds.add(cmd); // 只加入B中不存在的命令
                }
            }
        }

        for (String key : idToCmdA.keySet()) {
            QuickCmd cmd = idToCmdA.get(key);
            Log.debug(new StringBuilder("lllllllddd ")
                    .append(cmd.getName()).append(" ")
                    .append(cmd.getGroupId()).toString());
        }

        for (String key : idToCmdB.keySet()) {
            QuickCmd cmd = idToCmdB.get(key);
            Log.debug(new StringBuilder("llllllleeekkk ")
                    .append(key).append(" ").append(cmd).append(" ")
                    .append(cmd.getGroupId()).toString());
            if (cmd != null) {
                Log.debug(new StringBuilder("lllllllggg ")
                        .append(cmd.getName()).append(" ")
                        .append(cmd.getGroupId()).toString());
            }
        }
        Log.debug(new StringBuilder("lllllllYYYYYYYYYYYYY ")
                .append(idToCmdB.get("2601wgpguurxctce")).toString());
        // 合并命令


        ArrayList<QuickCmd> cmdList
                = QuickCmdUtils.mergeCmdLists(
                groupsA, groupsB,
                new QuickCmd(), idToCmdA, idToCmdB, duplicateKeys, uniqueCmds);


        for (QuickCmd cmd : cmdList) {
            Log.debug(new StringBuilder("lllllllccc ")
                    .append(cmd.getName()).append(" ")
                    .append(cmd.getGroupId()).toString());
        }

        // Groups are looked up by id so each merged command can be placed by its groupId; a
        // repeated group id keeps the later group.
        HashMap<String, QuickCmdGroup> groupTable = new HashMap<>();
        for (QuickCmdGroup group : groupListNew) {
            groupTable.put(group.getId(), group);
        }

// 清空各组中的命令
        for (QuickCmdGroup group : groupListNew) {
            // Clearing happens only after cmdList is built and both id maps are filled, so the
            // commands read from groupsA and groupsB are already collected even if a group object
            // here is shared with those lists.
            group.getCommands().clear();
        }

// 将所有命令分配到各自的commandGroup中
        for (QuickCmd cmd : cmdList) {
            // A command whose groupId matches no surviving group is logged and left out of the
            // result.
            QuickCmdGroup group = groupTable.get(cmd.getGroupId());
            if (group != null) {
                // Delete-marked commands are still carried through the merge so the mark can win
                // over the other side, and are dropped only here.
                boolean delete = QuickCmdUtils.isCmdDeleted(cmd);
                if (!delete) {
                    Log.debug(new StringBuilder("分组到cmdgroup ")
                            .append(cmd.getName()).toString());
                    group.getCommands().add(cmd);
                } else {
                    Log.debug(new StringBuilder("同步删除cmd").append(cmd.getName()).toString());
                }
            } else {
                Log.debug(new StringBuilder(" 命令 ")
                        .append(cmd.getName())
                        .append(" 找不到cmdGroup")
                        .append(cmd.getGroupId()).toString());
            }
        }


// 排序各组中的命令
        for (QuickCmdGroup group : groupListNew) {
            ArrayList<QuickCmd> commandList = group.getCommands();
            // Sorting runs after all commands are placed, since commands for one group can arrive
            // from either side in any order.
            QuickCmdUtils.sortCommands(commandList);
        }
        for (QuickCmd newCmd : cmdList) {
            QuickCmd cmdA = idToCmdA.get(newCmd.getId());
            QuickCmd cmdB = idToCmdB.get(newCmd.getId());

            // Parameter history is merged only for ids present on both sides; one-sided commands
            // keep their own history unchanged.
            if (cmdA != null & cmdB != null) {
                // Slots are named "#1" up to "#PARAM_COUNT", the same keys toJson writes.
                for (int index = 0; index < QuickCmd.PARAM_COUNT; index++) {
                    String id = new StringBuilder("#").append(index + 1).toString();
                    ParamHistory historyA = cmdA.getParamHistory(id);
                    ParamHistory historyB = cmdB.getParamHistory(id);
                    ParamHistory history = null;
                    if (historyA != null && historyB != null) {
                        ArrayList<ParamHistoryItem> newList = ParamHistoryUtils.mergeItems(historyA.getValues(), historyB.getValues());

                        // The merged items are stored into A's history object, so the command
                        // taken from the synced side carries the combined list.
                        history = historyA;
                        history.setValues(newList);
                    } else if (historyA == null) {
                        history = historyB;
                    } else if (historyB == null) {
                        history = historyA;
                    }
                }
            }
        }
    }

    // JSON 解析
    public static ArrayList<QuickCmdGroup> parse(JSONArray groupList) {
        ArrayList<QuickCmdGroup> quickCmdGroupList = new ArrayList<>();
        // Whether group orders are generated is decided from the first group alone: if it has no
        // "order" key, every group gets a generated order by its index.
        boolean updateOrder = false;
        int[] groupOrders = null;
        if (groupList.size() > 0) {
            JSONObject groupJson = groupList.getJSONObject(0);
            if (!groupJson.containsKey("order")) {
                updateOrder = true;
                groupOrders = QuickCmdUtils.createOrders(groupList.size());
            }
        }

        for (int i = 0; i < groupList.size(); i++) {
            QuickCmdGroup group = new QuickCmdGroup();
            quickCmdGroupList.add(group);
            JSONObject groupJson = groupList.getJSONObject(i);
            QuickCmdUtils.readGroupExtras(group, groupJson);
            String name = groupJson.getString("name");
            group.setName(name);
            String groupId = groupJson.getString("id");
            group.setId(groupId);
            int order = 0;
            if (updateOrder) {
                order = groupOrders[i];
            } else {
                order = groupJson.getIntValue("order");
            }
            group.setOrder(order);
            JSONArray cmdListJson = groupJson.getJSONArray("commands");
            boolean updateOrder_cmd = false;
            int[] cmdOrders = null;
            // For commands the test also treats an order of 0 on the first command as missing, so
            // a list whose orders were never set gets fresh ones.
            if (cmdListJson.size() > 0) {

                JSONObject cmdJson = cmdListJson.getJSONObject(0);
                if (!cmdJson.containsKey("order")) {
                    updateOrder_cmd = true;
                } else if (cmdJson.getIntValue("order") == 0) {
                    updateOrder_cmd = true;
                }
                if (updateOrder_cmd) {
                    cmdOrders = QuickCmdUtils.createOrders(cmdListJson.size());
                }
            }
            for (int n = 0; n < cmdListJson.size(); n++) {
                JSONObject cmdJson = cmdListJson.getJSONObject(n);
                String command = cmdJson.getString("command");
                String cname = cmdJson.getString("name");
                String cmdId = cmdJson.getString("id");
                // append_cr defaults to true when the key is absent.
                boolean append_cr = true;
                if (cmdJson.containsKey("append_cr")) {
                    append_cr = cmdJson.getBooleanValue("append_cr");
                }
                QuickCmd quickCmd = new QuickCmd();
                // Extras are read first, so the explicit setters below overwrite any of the same
                // fields; the group id always comes from the enclosing group JSON, not from the
                // command.
                QuickCmdUtils.readCmdExtras(quickCmd, cmdJson);
                quickCmd.setCommand(command);
                quickCmd.setName(cname);
                quickCmd.setAppendCr(append_cr);
                quickCmd.setGroupId(groupId);
                quickCmd.setId(cmdId);
                int order_cmd = 0;
                if (updateOrder_cmd) {
                    order_cmd = cmdOrders[n];
                } else {
                    order_cmd = cmdJson.getIntValue("order");
                }
                quickCmd.setOrder(order_cmd);


                //历史记录 每个id都有
                if (cmdJson.containsKey("param_history")) {
                    JSONObject paramHistoryJson = cmdJson.getJSONObject("param_history");
                    for (Map.Entry entry : paramHistoryJson.entrySet()) {
                        String id = (String) entry.getKey();
                        JSONArray valueList = (JSONArray) entry.getValue();
                        ParamHistory paramList = quickCmd.getParamHistory(id);
                        for (int y = 0; y < valueList.size(); y++) {
                            JSONObject json = (JSONObject) valueList.get(y);

                            ParamHistoryItem item = ParamHistoryUtils.fromJson(json);

                            // Entries with an empty value are skipped, but y still counts them, so
                            // the time offset follows the position in the raw array.
                            if (!StringUtil.isEmpty(item.getValue())) {
                                if (!json.containsKey("active_time")) {
                                    // Each later undated entry is one minute older than the one
                                    // before it.
                                    long time = App.startTime - y * 60 * 1000;
                                    item.setActiveTime(time);
                                }
                                paramList.getValues().add(item);
                            }
                        }
                    }
                }
                group.getCommands().add(quickCmd);
            }
        }
        //排序
        QuickCmdUtils.sortGroups(quickCmdGroupList);
        return quickCmdGroupList;
    }

    /**
     * Writes the same keys parse reads, so output of toJson can be fed back to parse; the group
     * order is written explicitly while each command's order is written only by writeCmdExtras if
     * at all.
     */
    public static JSONArray toJson(ArrayList<QuickCmdGroup> quickCommands) {
        JSONArray quickCommandsJson = new JSONArray();

        for (int i = 0; i < quickCommands.size(); i++) {
            QuickCmdGroup group = quickCommands.get(i);
            ArrayList<QuickCmd> cmdList = group.getCommands();
            JSONObject cmdGroupJson = new JSONObject();
            cmdGroupJson.put("name", group.getName());
            cmdGroupJson.put("id", group.getId());
            cmdGroupJson.put("order", group.getOrder());

            QuickCmdUtils.writeGroupExtras(group, cmdGroupJson);
            JSONArray cmdsJson = new JSONArray();
            // The commands array is attached before it is filled; later adds still show up because
            // the group JSON holds the same array object.
            cmdGroupJson.put("commands", cmdsJson);
            quickCommandsJson.add(cmdGroupJson);

            for (int n = 0; n < cmdList.size(); n++) {
                QuickCmd quickCmd = cmdList.get(n);
                JSONObject cmdJson = new JSONObject();
                cmdsJson.add(cmdJson);
                cmdJson.put("name", quickCmd.getName());
                cmdJson.put("command", quickCmd.getCommand());
                cmdJson.put("id", quickCmd.getId());
                cmdJson.put("append_cr", quickCmd.isAppendCr());

                QuickCmdUtils.writeCmdExtras(quickCmd, cmdJson);
                JSONObject paramHistoryJson = new JSONObject();
                // An empty "param_history" object is written even when the command has no history,
                // and slots with a null history are omitted rather than written as empty arrays.
                cmdJson.put("param_history", paramHistoryJson);

                // 遍历历史记录，构建 JSON。
                for (int index = 0; index < QuickCmd.PARAM_COUNT; index++) {
                    String id = new StringBuilder("#").append(index + 1).toString();
                    ParamHistory history = quickCmd.getParamHistory(id);
                    if (history != null) {
                        JSONArray valueList = new JSONArray();
                        for (ParamHistoryItem item : history.getValues()) {
                            JSONObject ob = ParamHistoryUtils.toJson(item);
                            valueList.add(ob);
                        }
                        paramHistoryJson.put(id, valueList);
                    }
                }
            }
        }
        return quickCommandsJson;
    }


}
