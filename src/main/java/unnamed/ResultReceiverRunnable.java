package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

public class ResultReceiverRunnable implements Runnable {

	final ResultReceiver receiver;
	final int resultCode;
	final Bundle resultData;

	public ResultReceiverRunnable(final ResultReceiver receiver, final int resultCode, final Bundle resultData) {
		this.receiver = receiver;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}

	@Override
	public void run() {
		receiver.send(resultCode, resultData);
	}
}
