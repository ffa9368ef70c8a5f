package unnamed;

public interface SmsCodeListener extends BaseView {

    void onSmsCode(String smsCode);
}
