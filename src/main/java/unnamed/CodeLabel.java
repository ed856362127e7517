/*
 * Holds one locality as a code and a label, set and read through plain accessors.
 */
package unnamed;

/**
 * A locality: its id and name.
 */
public class CodeLabel {
    String code;
    String label;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
