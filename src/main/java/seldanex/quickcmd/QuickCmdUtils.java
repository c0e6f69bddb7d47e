package seldanex.quickcmd;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import com.alibaba.fastjson.JSONObject;

import seldanex.ui.quickcmd.QuickCmd;
import seldanex.ui.quickcmd.QuickCmdGroup;

/**
 * What QuickCmdSync's parse, toJson and sync leave to others: orders, the "deleted" mark and merges.
 */
public class QuickCmdUtils {
    /** count ascending orders, none of them 0 (0 means "no order"). */
    public static int[] createOrders(int count) {
        int[] orders = new int[count];
        for (int i = 0; i < count; i++) {
            orders[i] = i + 1;
        }
        return orders;
    }

    public static void sortGroups(ArrayList<QuickCmdGroup> groups) {
        groups.sort(Comparator.comparingInt(QuickCmdGroup::getOrder));
    }

    public static void sortCommands(ArrayList<QuickCmd> commands) {
        commands.sort(Comparator.comparingInt(QuickCmd::getOrder));
    }

    public static void readGroupExtras(QuickCmdGroup group, JSONObject json) {
        group.setDeleted(json.getBooleanValue("deleted"));
    }

    public static void writeGroupExtras(QuickCmdGroup group, JSONObject json) {
        if (group.isDeleted()) {
            json.put("deleted", true);
        }
    }

    /** parse reads a command's "order" itself. */
    public static void readCmdExtras(QuickCmd cmd, JSONObject json) {
        cmd.setDeleted(json.getBooleanValue("deleted"));
    }

    /** toJson writes no "order" of a command itself. */
    public static void writeCmdExtras(QuickCmd cmd, JSONObject json) {
        json.put("order", cmd.getOrder());
        if (cmd.isDeleted()) {
            json.put("deleted", true);
        }
    }

    public static boolean isGroupDeleted(QuickCmdGroup group) {
        return group.isDeleted();
    }

    public static boolean isCmdDeleted(QuickCmd cmd) {
        return cmd.isDeleted();
    }

    /**
     * Every group of both lists once, by id: the synced one where both hold it. type only names
     * the element type.
     */
    public static ArrayList<QuickCmdGroup> mergeGroups(ArrayList<QuickCmdGroup> synced, ArrayList<QuickCmdGroup> stored, QuickCmdGroup type) {
        LinkedHashMap<String, QuickCmdGroup> byId = new LinkedHashMap<>();
        for (QuickCmdGroup group : stored) {
            byId.put(group.getId(), group);
        }
        for (QuickCmdGroup group : synced) {
            byId.put(group.getId(), group);
        }
        ArrayList<QuickCmdGroup> merged = new ArrayList<>(byId.values());
        sortGroups(merged);
        return merged;
    }

    /**
     * The commands found on one side only, then, for each id on both sides, the synced (A) one.
     * The groups and type only name where the maps came from.
     */
    public static ArrayList<QuickCmd> mergeCmdLists(ArrayList<QuickCmdGroup> groupsA, ArrayList<QuickCmdGroup> groupsB, QuickCmd type,
            HashMap<String, QuickCmd> idToCmdA, HashMap<String, QuickCmd> idToCmdB, Set<String> duplicateKeys, ArrayList<QuickCmd> uniqueCmds) {
        ArrayList<QuickCmd> merged = new ArrayList<>(uniqueCmds);
        for (String id : duplicateKeys) {
            merged.add(idToCmdA.get(id));
        }
        return merged;
    }
}
