package unnamed;

/** A piece of text that can be tapped and shown as selected; its tag says what it stands for. */
public interface SelectableTag {
    void setSelected(boolean selected);

    Object getTag();
}
