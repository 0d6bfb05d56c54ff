/*
 * Keeps parallel lists of labels and integer values matched by index, together with the largest
 * value. Raising the maximum is a simple compare, while a change that may lower it rescans all
 * values. The index is persisted as format 100 with the stored maximum followed by the pairs.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LabelIndex implements Persistable
{
  private String[] labels;
  private final IdentityArrayList labelList;
  private int[] valueCache;
  private final IntList valueList;
  private int maxValue;
  
  public LabelIndex()
  {
    this.labelList = new IdentityArrayList();
    this.valueList = new IntList();
  }
  
  public LabelIndex(LabelIndex indexToClone) {
    int length = indexToClone.size();
    this.labelList = new IdentityArrayList(length);
    this.valueList = new IntList(length);
    addAll(indexToClone);
  }
  
  /**
   * Appends the other index's pairs after the existing ones and keeps the larger of both maxima.
   */
  public void addAll(LabelIndex indexToAdd) {
    Object[] listToAdd = indexToAdd.getLabels();
    int[] valuesToAdd = indexToAdd.getValues();
    int length = indexToAdd.size();
    for (int i = 0; i < length; i++) {
      this.labelList.add(listToAdd[i]);
      this.valueList.add(valuesToAdd[i]);
    }
    if (indexToAdd.maxValue > this.maxValue)
      this.maxValue = indexToAdd.maxValue;
  }
  
  public void add(String label, int value)
  {
    this.labels = null;
    this.valueCache = null;
    this.labelList.add(label);
    this.valueList.add(value);
    if (value > this.maxValue)
      this.maxValue = value;
  }
  
  public void setLabel(int index, String label) {
    this.labels = null;
    this.valueCache = null;
    this.labelList.set(index, label);
  }
  
  /**
   * The rescan runs only when the replaced value was the maximum and went down: values 5, 9, 3
   * with index 1 set to 4 rescan to a maximum of 5. The rescan starts at 0, so with only negative
   * values the maximum stays 0.
   */
  public void setEntry(int index, String label, int value) {
    this.labels = null;
    this.valueCache = null;
    this.labelList.set(index, label);
    int oldValue = this.valueList.set(index, value);
    if (value > this.maxValue) {
      this.maxValue = value;
    } else if ((oldValue == this.maxValue) && (oldValue > value)) {
      int[] arr = this.valueList.toArray();
      int max = 0;
      int len = this.valueList.size();
      for (int i = 0; i < len; i++) {
        value = arr[i];
        if (value > max) max = value;
      }
      this.maxValue = max;
    }
  }
  
  public void clear() {
    this.labels = null;
    this.valueCache = null;
    this.labelList.clear();
    this.valueList.clear();
    this.maxValue = 0;
  }
  
  public Object[] getLabels() {
    return this.labelList.getItems();
  }
  
  public int[] getValues() {
    return this.valueList.toArray();
  }
  
  public int size() {
    return this.labelList.getSize();
  }
  
  public String getLabel(int index) {
    return (String)this.labelList.get(index);
  }
  
  public int getValue(int index) {
    return this.valueList.get(index);
  }
  
  public int getMaxValue() {
    return this.maxValue;
  }
  
  /**
   * Removing the maximum rescans the rest, so removing 9 from 5, 9, 3 leaves 5; removing the only
   * entry leaves 0.
   */
  public void remove(int index) {
    this.labels = null;
    this.valueCache = null;
    this.labelList.removeAt(index);
    int oldValue = this.valueList.removeAt(index);
    if (oldValue == this.maxValue) {
      int[] valueCache = this.valueList.toArray();
      int max = 0;
      int len = this.valueList.size();
      for (int i = 0; i < len; i++) {
        oldValue = valueCache[i];
        if (oldValue > max) max = oldValue;
      }
      this.maxValue = max;
    }
  }
  
  public void writeTo(DataOutputStream out) throws IOException {
    out.writeInt(100);
    out.writeInt(this.maxValue);
    int length = size();
    out.writeInt(length);
    for (int i = 0; i < length; i++) {
      out.writeInt(this.valueList.get(i));
      out.writeUTF((String)this.labelList.get(i));
    }
  }
  
  /**
   * Accepts format 100 and older. Pairs are appended through add, so they join any entries already
   * present, and then the stored maximum replaces the computed one.
   */
  public void readFrom(DataInputStream in) throws IOException {
    int version = in.readInt();
    if (version > 100) throw new IOException("for version " + version);
    int maxValue = in.readInt();
    int length = in.readInt();
    for (int i = 0; i < length; i++) {
      int value = in.readInt();
      add(in.readUTF(), value);
    }
    this.maxValue = maxValue;
  }
}
