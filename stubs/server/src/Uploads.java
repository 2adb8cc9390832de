// Uploaded files of the backend replacement: the upload socket (HZRequest in, HZResponse out) and the bytes served at /files/<id>.
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import unnamed.Protocol;

final class Uploads {
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final AtomicInteger count = new AtomicInteger();
    private static byte[] placeholder;

    private Uploads() {
    }

    /** Keeps the bytes and gives the URL that serves them back. */
    static String store(byte[] data) {
        String type = type(data);
        String id = count.incrementAndGet() + (type.startsWith("application") ? ".bin" : "." + type.substring(type.indexOf('/') + 1));
        files.put(id, data);
        return Server.url("files/" + id);
    }

    /** What was uploaded under this id, else a small placeholder PNG (avatars nobody uploaded). */
    static synchronized byte[] get(String id) throws IOException {
        byte[] data = files.get(id);
        if (data != null) return data;
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, new Color(200, 200 - y, 210).getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    static String type(byte[] data) {
        String head = new String(data, 0, Math.min(6, data.length), java.nio.charset.StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "image/png";
        if (head.startsWith("\u00ff\u00d8")) return "image/jpeg";
        if (head.startsWith("#!AMR")) return "audio/amr";
        return "application/octet-stream";
    }

    private static Descriptors.Descriptor message(String name) {
        return Protocol.getDescriptor().findMessageTypeByName(name);
    }

    static void listen(String host, int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(host));
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> answer(socket)).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setDaemon(false);
        thread.start();
    }

    /** Reads one varint32-delimited HZRequest and answers one varint32-delimited HZResponse. */
    private static void answer(Socket socket) {
        try (socket) {
            CodedInputStream in = CodedInputStream.newInstance(socket.getInputStream());
            Descriptors.Descriptor requestType = message("HZRequest");
            DynamicMessage request = DynamicMessage.parseFrom(requestType, in.readRawBytes(in.readRawVarint32()));
            String uri = (String) request.getField(requestType.findFieldByName("uri"));
            DynamicMessage content = (DynamicMessage) request.getField(requestType.findFieldByName("content"));
            ByteString data = (ByteString) content.getField(content.getDescriptorForType().findFieldByName("content"));
            Descriptors.Descriptor responseType = message("HZResponse");
            DynamicMessage.Builder response = DynamicMessage.newBuilder(responseType)
                    .setField(responseType.findFieldByName("timeline"), request.getField(requestType.findFieldByName("timeline")))
                    .setField(responseType.findFieldByName("uuid"), request.getField(requestType.findFieldByName("uuid")));
            if (uri.equals("message-add") && !data.isEmpty()) {
                response.setField(responseType.findFieldByName("status"), 1);
                response.setField(responseType.findFieldByName("url"), store(data.toByteArray()));
            } else {
                response.setField(responseType.findFieldByName("status"), 0);
            }
            System.out.println("upload " + uri + " " + data.size() + " bytes");
            byte[] bytes = response.build().toByteArray();
            CodedOutputStream out = CodedOutputStream.newInstance(socket.getOutputStream());
            out.writeRawVarint32(bytes.length);
            out.writeRawBytes(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
