package seldanex.ui.param.history;

import java.util.ArrayList;

import seldanex.ParamHistoryItem;

/**
 * The values once given for one parameter of a quick command.
 */
public class ParamHistory {
    ArrayList<ParamHistoryItem> values = new ArrayList<>();

    public ArrayList<ParamHistoryItem> getValues() {
        return values;
    }

    public void setValues(ArrayList<ParamHistoryItem> values) {
        this.values = values;
    }
}
