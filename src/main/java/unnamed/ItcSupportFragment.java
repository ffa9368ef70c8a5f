package unnamed;

public class ItcSupportFragment extends BaseSupportFragment {}
