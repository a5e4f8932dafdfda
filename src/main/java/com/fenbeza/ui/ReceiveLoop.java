/*
 * Receive thread body. Every 20 ms it reads what the socket has into ReceiveState.buffer, splits
 * the bytes into frames with a PacketBuffer whose state survives between reads, and queues each
 * decoded packet on the client's event bus. A frame is a varint type, a varint length, then that
 * many payload bytes, and both header and payload are copied into the parser's buffer. Any
 * failure, end of stream included, clears the receiver's thread and input under its lock and asks
 * the client to close.
 */
package com.fenbeza.ui;

import android.os.SystemClock;
import java.io.EOFException;

final class ReceiveLoop implements Runnable {
   private final ReceiveState state;

   @Override
   public final void run() {
      ReceiveState rt = this.state;

      int bytesRead;
      while(true) {
         SystemClock.sleep(20L);

         try {
            bytesRead = rt.input.read(rt.buffer);
            if (bytesRead < 0) {
               throw new EOFException();
            }
            if (bytesRead > 0) {
               PacketBuffer frameParser = rt.frameParser;
               byte[] data = rt.buffer;
               int position = 0;

               frames:
               while(position < bytesRead) {
                  int mask;
                  int readLen;
                  VarIntDecoder decoder;
                  // A header split across reads resumes here, since typeDone, lengthDone and the
                  // shared decoder keep their progress.
                  if (!frameParser.typeDone || !frameParser.lengthDone) {
                     readLen = position;

                     while(!frameParser.typeDone && readLen < bytesRead) {
                        decoder = frameParser.decoder;
                        mask = readLen + 1;
                        frameParser.typeDone = decoder.feed(data[readLen]);
                        if (frameParser.typeDone) {
                           frameParser.type = (byte)((int)frameParser.decoder.value);
                           // One decoder serves both varints, so it is reset between them.
                           frameParser.decoder.reset();
                        }

                        readLen = mask;
                     }

                     while(!frameParser.lengthDone && readLen < bytesRead) {
                        decoder = frameParser.decoder;
                        mask = readLen + 1;
                        frameParser.lengthDone = decoder.feed(data[readLen]);
                        if (frameParser.lengthDone) {
                           frameParser.length = (int)frameParser.decoder.value;
                           frameParser.decoder.reset();
                           // A negative length drops the frame and the rest of this read.
                           if (frameParser.length < 0) {
                              frameParser.reset();
                              break frames;
                           }
                        }

                        readLen = mask;
                     }

                     // Header bytes are kept in the buffer so that the payload later starts at
                     // offset headerSize.
                     int headerBytes = readLen - position;
                     frameParser.headerSize += headerBytes;
                     System.arraycopy(data, position, frameParser.buffer, frameParser.position, headerBytes);
                     position += headerBytes;
                     frameParser.position += headerBytes;
                  }

                  readLen = bytesRead - position;
                  if (frameParser.typeDone && frameParser.lengthDone) {
                     // Summed as long so a huge length cannot wrap; a total above
                     // Integer.MAX_VALUE drops the frame and the rest of this read.
                     long frameTotal = (long)frameParser.headerSize + (long)frameParser.length;
                     if (frameTotal > Integer.MAX_VALUE) {
                        frameParser.reset();
                        break frames;
                     }
                     frameParser.totalLength = (int)frameTotal;
                     ensureCapacity(frameParser, (int)Math.min((long)frameParser.totalLength, (long)frameParser.position + (long)readLen));

                     // Example: 10 bytes are read, with type byte 3 and length byte 5. After the 2
                     // header bytes, 8 remain and totalLength is 7, so 5 bytes complete the frame
                     // and 3 are left for the next pass of the loop.
                     if (frameParser.position + readLen >= frameParser.totalLength) {
                        System.arraycopy(data, position, frameParser.buffer, frameParser.position, frameParser.totalLength - frameParser.position);
                        position += frameParser.totalLength - frameParser.position;
                        byte[] payload = new byte[frameParser.length];
                        System.arraycopy(frameParser.buffer, frameParser.headerSize, payload, 0, frameParser.length);
                        frameParser.commands.offer(new ProtocolCommand(frameParser.type, payload));
                        frameParser.reset();
                     } else {
                        // The frame is still incomplete, so all remaining bytes are kept to wait
                        // for the next read.
                        System.arraycopy(data, position, frameParser.buffer, frameParser.position, readLen);
                        position += readLen;
                        frameParser.position += readLen;
                     }
                  } else {
                     System.arraycopy(data, position, frameParser.buffer, frameParser.position, readLen);
                     position += readLen;
                     frameParser.position += readLen;
                  }
               }

               // Frames completed during this read are decoded and handed on before the next read.
               while(!frameParser.commands.isEmpty()) {
                  NetworkClient nw = rt.client;
                  Packet packet = PacketRegistry.decodePacket(frameParser.commands.poll());
                  nw.eventBus.queueCommand(packet);
               }
            }
         } catch (Exception e) {
            Object lockSetInput = rt.lock;
            synchronized(lockSetInput) {
               // Clearing thread lets a later start pass ConnectionTask's check that the receiver
               // is stopped.
               rt.thread = null;
               rt.input = null;
            }

            rt.client.requestClose();
            return;
         }
      }

   }

   private static void ensureCapacity(PacketBuffer parser, int required) {
      if (required > parser.buffer.length) {
         // Grows to at least double but never past the frame's total: a 16-byte buffer that needs
         // 40, for a 100-byte frame, grows to 40.
         int grown = (int)Math.min((long)parser.totalLength, Math.max((long)required, parser.buffer.length * 2L));
         byte[] newBuffer = new byte[grown];
         System.arraycopy(parser.buffer, 0, newBuffer, 0, parser.position);
         parser.buffer = newBuffer;
      }
   }

   ReceiveLoop(ReceiveState state) {
      this.state = state;
   }
}
