/*
 * Streams the bundled asset "outfile.pcm" into a pipe from a background thread, pacing writes so a
 * reader sees audio data arrive over time rather than all at once. createAndStart connects the
 * pipe, starts the writer thread and returns the reading end for the caller to read on another
 * thread. When the asset runs out, the writing end closes and the reader gets end of stream.
 */
package com.dalralia.prompt.baidu.aip.asrwakeup3.core.inputstream;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * 启动管道流的发射部分
 */
public class InPipedStream {
    private Context context;
    private PipedInputStream pipedInputStream = new PipedInputStream();// 输出管道
    private PipedOutputStream pipedOutputStream = new PipedOutputStream();// 输入管道


    private InPipedStream(Context context) {
        this.context = context;
    }

    private void start() throws IOException {
        // The connection must exist before the writer thread starts, or its first write would
        // fail.
        pipedInputStream.connect(pipedOutputStream); // 连接管道，这里可以用一个pipedInputStream.connect()完成。

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Both streams close when the writer ends, so the reader then gets end of stream.
                try (PipedOutputStream output = pipedOutputStream;
                     // 被管道输入流读取的文件输出流，模拟被写入数据
                     InputStream firstInputStream = context.getAssets().open("outfile.pcm")) {

                    // 模拟device PCM缓冲区的大小：640
                    int PcmBufSize = 640;

                    // 读取为空时等待100ms
                    int PcmBufTime = 100;
                    byte[] buffer = new byte[PcmBufSize];

                    int readSize;
                    // The loop stops only when read returns -1 at the end of the asset.
                    do {
                        int sleepTime = 0;
                        readSize = firstInputStream.read(buffer);
                        if (readSize > 0) {
                            output.write(buffer, 0, readSize);
                            // The pause is readSize/32 ms, so a full 640-byte chunk waits 20 ms,
                            // which paces output at about 32,000 bytes per second.
                            sleepTime = readSize / 32;
                        } else if (readSize == 0) {
                            // A read that returns nothing waits the full 100 ms before trying
                            // again.
                            sleepTime = PcmBufTime;
                        }

                        if (sleepTime > 0) {
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } while (readSize >= 0);
                } catch (IOException e) {
                    // A failed read or a reader that closed early ends only the writer thread; the
                    // caller of createAndStart does not receive it.
                    e.printStackTrace();
                }
            }
        };

        // The writer runs on its own thread because pipe writes block once the pipe buffer is full
        // until the reader drains it.
        new Thread(task).start();
    }


    /**
     * 创建并启动管道
     */
    public static PipedInputStream createAndStart(Context context) {
        InPipedStream inPipedStream = new InPipedStream(context);
        try {
            inPipedStream.start();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed connect is rethrown unchecked, so callers need not declare IOException.
            throw new RuntimeException(e);
        }
        return inPipedStream.pipedInputStream;
    }
}
