package unnamed;

public interface LayoutItem extends BaseLayoutItem {
}
